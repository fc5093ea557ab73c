/*
 * Shows the current person's routes in a list and offers a button to create a new route. On view
 * creation it asks the activity-shared data store view model for the person ID and waits for the
 * first non-null value. It then requests all route info from the fragment-scoped route view model,
 * and the responses drive the progress bar and error snackbars. A successful list goes into a
 * local LiveData, whose observer builds a new adapter for the recycler view.
 */
package com.quanedex.vehicleservice.ui.main.admin.routePortal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentRoutesPortalBinding
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.quanedex.vehicleservice.viewmodels.RouteViewModel
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RoutesPortalFragment : Hilt_RoutesPortalFragment(R.layout.fragment_routes_portal) {
    private val binding by viewBinding(FragmentRoutesPortalBinding::bind)
    private val routeViewModel: RouteViewModel by viewModels()
    /**
     * Scoped to the activity, so the person ID it holds is shared with other fragments of that
     * activity.
     */
    private val dataStoreViewModel: DataStoreViewModel by activityViewModels()

    /**
     * This is a fragment field, so after the view is recreated a new observer is handed the last
     * list again.
     */
    private var routeList = MutableLiveData<List<Route>>()
    private lateinit var routeAdapter: RoutesAdapter

    private fun initObservers() {
        dataStoreViewModel.personID.observe(viewLifecycleOwner) { personID: String? ->
            personID?.let {
                // Load the routes only once, for the first available person ID
                dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                routeViewModel.getAllRoutesInfo(it, object : CoroutinesErrorHandler {
                    override fun onError(message: String) {
                        // The error can arrive after the view is destroyed; then there is no
                        // screen to tell.
                        view?.showSnackbar("Error! $message")
                    }
                })
            }
        }

        routeViewModel.allRoutesInfoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // Setting this triggers the observer in onViewCreated, which rebuilds the
                    // adapter.
                    routeList.value = response.data.routeListInfo
                    binding.progressBar.gone()
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    // The observer runs only while the view lifecycle is active, so the view
                    // exists here.
                    requireView().showSnackbar(response.errorMessage)
                }
                ApiResponse.Loading -> binding.progressBar.visible()
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This can run before the observers are attached because LiveData hands its latest value
        // to an observer when it starts.
        dataStoreViewModel.getPersonID()
        initObservers()

        routeList.observe(viewLifecycleOwner) { routes ->
            routes?.let {
                // Each emission replaces the whole adapter rather than updating the existing one.
                routeAdapter = RoutesAdapter(it)
                binding.routesRecyclerView.adapter = routeAdapter
            }
        }

        binding.addBtn.setOnClickListener {
            it.findNavController().navigate(R.id.createRouteFragment)
        }
    }
}
