/*
 * Admin home screen: on view creation it warns when no network transport is found, then waits for
 * the person ID from the activity-scoped data store view model. With that ID it requests the
 * pending users and shows their count on a card while toggling a progress bar. Observers are
 * attached first and the ID is requested next. Card clicks move to portal destinations through the
 * navigation controller, or open the map activity.
 */
package com.quanedex.vehicleservice.ui.main.admin.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentHomeAdminBinding
import com.quanedex.vehicleservice.ui.main.admin.googleMap.AdminMapsActivity
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AdminHomeFragment : Hilt_AdminHomeFragment(R.layout.fragment_home_admin) {

    private val binding by viewBinding(FragmentHomeAdminBinding::bind)
    private val adminViewModel: AdminViewModel by viewModels()
    /**
     * Scoped to the host activity, so it shares the person ID with other fragments there, while
     * adminViewModel lives only as long as this fragment.
     */
    private val dataStoreViewModel: DataStoreViewModel by activityViewModels()

    @SuppressLint("SetTextI18n")
    private fun initObservers() {
        //---------Datastore---------
        dataStoreViewModel.personID.observe(viewLifecycleOwner) {
            if (it != null) {
                // Detaching after the first non-null ID makes the pending-users request run once
                // per view; otherwise each later ID emission would send another request and add
                // another response observer.
                dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                //------Get Pending Users Info----------
                adminViewModel.getPendingUsersInfo(it, object : CoroutinesErrorHandler {
                    // Errors from the request hide the progress bar and surface the message in a
                    // snackbar and the log.
                    override fun onError(message: String) {
                        binding.progressBar.gone()
                        requireView().showSnackbar("Error! $message")
                        Log.e("err:", message)
                    }
                })
                adminViewModel.pendingUsersInfoResponse.observe(
                    viewLifecycleOwner, { response ->
                        when (response) {
                            is ApiResponse.Success -> {
                                Log.e("size:",response.data.userListInfo.size.toString())
                                // With three pending users the label reads "Pending Users: 3";
                                // with an empty list it falls back to the plain "Pending Users".
                                if (response.data.userListInfo.size > 0) {
                                    binding.pendingUser.text="Pending Users: ${response.data.userListInfo.size}"
                                } else {
                                    binding.pendingUser.text="Pending Users"
                                }
                                binding.progressBar.gone()
                            }
                            is ApiResponse.Loading -> binding.progressBar.visible()
                            is ApiResponse.Failure -> binding.progressBar.gone()
                            else -> Unit
                        }
                    })
            }
        }
    }

    //----------Internet Connection----------
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities for it counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only the transport type is tested, so any network on Wi-Fi, cellular or Ethernet counts
        // as available.
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
    /**
     * The dialog only informs: OK dismisses it and the dismiss listener does nothing, so the
     * screen keeps loading.
     */
    private fun noInternetAlert() {
        AlertDialog.Builder(requireContext())
            .setTitle("No Internet Connection")
            .setMessage("Please check your internet connection and try again.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
            }
            .show()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The alert does not stop setup; observers, the ID request and click handlers are still
        // installed when offline.
        if (!isInternetAvailable(requireContext())) {
         noInternetAlert()
        }
        initObservers()
        dataStoreViewModel.getPersonID()
        // Each card navigates by destination ID using the controller found from the clicked view.
        binding.cAllDrivers.setOnClickListener {
            it.findNavController().navigate(R.id.driversPortalFragment)
        }
        binding.cAllUsers.setOnClickListener {
            it.findNavController().navigate(R.id.usersPortalFragment)
        }
        binding.cPendingUser.setOnClickListener {
            it.findNavController().navigate(R.id.pendingUsersPortalFragment)
        }
        binding.cAllRoute.setOnClickListener {
            it.findNavController().navigate(R.id.routesPortalFragment)
        }
        binding.cShowMap.setOnClickListener {
            // The map opens as a separate activity rather than a navigation destination.
            startActivity(Intent(requireActivity(),AdminMapsActivity::class.java))
        }
    }
}
