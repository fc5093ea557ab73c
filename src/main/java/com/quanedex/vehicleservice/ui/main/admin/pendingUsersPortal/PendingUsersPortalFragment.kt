/*
 * Lists users waiting for admin approval and lets an admin accept one, with a route and a
 * stoppage, or reject one through a dialog. Once the stored person ID arrives, it asks
 * AdminViewModel for the pending users and the route list, and the LiveData responses toggle the
 * progress bar and fill userList and routeList. The RecyclerView adapter is built only after both
 * lists hold values. Tapping a row calls userAcceptAndReject, which fills the shared dialog and
 * its two spinners. Accept and Decline store the chosen user in user before calling the view
 * model, so the update and delete observers can drop that user from the adapter's list on success.
 */
package com.quanedex.vehicleservice.ui.main.admin.pendingUsersPortal

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentPendingUsersPortalBinding
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.Stoppage
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.PlatformCompat
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.button.MaterialButton
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint(Fragment::class)
class PendingUsersPortalFragment :
    Hilt_PendingUsersPortalFragment(R.layout.fragment_pending_users_portal) {

    private val binding by viewBinding(FragmentPendingUsersPortalBinding::bind)

    lateinit var adapter: PendingUserAdapter
    private lateinit var mDialogMapsForPendingUser: Dialog
    /**
     * The user last sent to accept or reject; the success branches of the update and delete
     * observers remove this object from the adapter's list.
     */
    private var user: User? = null
    /**
     * Set from a successful pending-users response; onViewCreated waits on it, and on routeList,
     * before building the adapter.
     */
    var userList = MutableLiveData<List<User>>()
    /**
     * Set from a successful route-list response; userAcceptAndReject reads it to fill the route
     * spinner and to map route names to IDs.
     */
    private var routeList = MutableLiveData<List<Route>>()
    private val adminViewModel by viewModels<AdminViewModel>()
    /**
     * Scoped to the activity, so the person ID comes from the store shared with the activity
     * rather than from a copy owned by this fragment.
     */
    private val dataStoreViewModel: DataStoreViewModel by activityViewModels()
    /**
     * Sends the whole user object to updateUserInfo, with routeID, stoppageID and adminApproval
     * already set by the Accept button. Errors reported through the handler show as a snackbar.
     */
    private fun acceptUser(user: User) {
        this.user = user
        adminViewModel.updateUserInfo(user, object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                showSnackbar(requireView(), "Error! $message")
            }
        })
    }
    private fun initObservers(){
        // Null IDs are skipped, so both requests wait until the stored ID is available.
        dataStoreViewModel.personID.observe(viewLifecycleOwner) { personId ->
            if (personId != null) {
                // Removing the observer after the first non-null ID keeps the two requests below
                // from being sent again if the ID is emitted again while this view lives.
                dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                adminViewModel.getPendingUsersInfo(
                    personId,
                    object : CoroutinesErrorHandler {
                        override fun onError(message: String) {
                            showSnackbar(requireView(), "Error! $message")
                            Log.e("err:", message)
                        }
                    })
                adminViewModel.getRouteListInfo(
                    personId,
                    object : CoroutinesErrorHandler {
                        override fun onError(message: String) {
                            showSnackbar(requireView(), "Error! $message")
                            Log.e("err:", message)
                        }
                    })
            }
        }
        adminViewModel.pendingUsersInfoResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    showSnackbar(requireView(), it.errorMessage)
                }

                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }

                is ApiResponse.Success -> {
                    // Setting userList fires the observer in onViewCreated, which builds the
                    // adapter once routes are also present.
                    userList.value = it.data.userListInfo
                        binding.progressBar.gone()
                }
            }
        }
        adminViewModel.routeListInfoResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Failure -> {
                    // A failed route request only hides the progress bar and shows no message;
                    // routeList stays unset, so the adapter is not built.
                    binding.progressBar.gone()
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
                is ApiResponse.Success -> {
                    routeList.value = it.data.routeListInfo
                    binding.progressBar.gone()
                }
            }
        }
        // Accept and Decline answers are observed once per view, for the user kept in user. They
        // belong to the open dialog: an answer that reaches a view made again is left.
        adminViewModel.updateUserInfoResponse.observe(viewLifecycleOwner) {
            if (!mDialogMapsForPendingUser.isShowing) return@observe
            when(it){
                is ApiResponse.Failure -> {
                    // The progress bar lives in the dialog layout, not in the fragment binding, so
                    // it is looked up through the dialog each time.
                    mDialogMapsForPendingUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    showSnackbar(requireView(), it.errorMessage)
                }
                ApiResponse.Loading -> {
                    mDialogMapsForPendingUser.findViewById<View>(R.id.dialog_progress_bar).visible()
                }
                is ApiResponse.Success -> {
                    mDialogMapsForPendingUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    showSnackbar(requireView(), "User is accepted successfully!")
                    mDialogMapsForPendingUser.dismiss()
                    // Removes the user stored by acceptUser from the adapter's own list and then
                    // redraws the whole list.
                    adapter.userList.remove(this.user)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        adminViewModel.deleteUserInfoResponse.observe(viewLifecycleOwner) {
            if (!mDialogMapsForPendingUser.isShowing) return@observe
            when(it){
                is ApiResponse.Failure -> {
                    mDialogMapsForPendingUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    showSnackbar(requireView(), it.errorMessage)
                }
                ApiResponse.Loading -> {
                    mDialogMapsForPendingUser.findViewById<View>(R.id.dialog_progress_bar).visible()
                }
                is ApiResponse.Success -> {
                    mDialogMapsForPendingUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    showSnackbar(requireView(), "User is rejected successfully!")
                    mDialogMapsForPendingUser.dismiss()
                    adapter.userList.remove(this.user)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    /**
     * Works like acceptUser but sends only the user's _id to deleteUserInfo; a null _id makes the
     * !! throw.
     */
    private fun rejectUser(user: User) {
        this.user = user
        adminViewModel.deleteUserInfo(
            user._id!!,
            object : CoroutinesErrorHandler {
                override fun onError(message: String) {
                    showSnackbar(requireView(), "Error! $message")
                    Log.e("er", message)
                }
            })
    }
    /**
     * The adapter calls this for a tapped row. It reuses the one dialog and resets its content
     * view each time, so views and listeners left from an earlier user are replaced. It needs API
     * 26 for java.time.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun userAcceptAndReject(user: User) {
        mDialogMapsForPendingUser.setContentView(R.layout.dialog_pending_user)
        mDialogMapsForPendingUser.setCancelable(true)
        mDialogMapsForPendingUser.show()
        mDialogMapsForPendingUser.findViewById<TextView>(R.id.tv_name).text = user.userName
        mDialogMapsForPendingUser.findViewById<TextView>(R.id.tv_id).text = user.employeeID
        mDialogMapsForPendingUser.findViewById<TextView>(R.id.tv_phone).text = user.phone
        mDialogMapsForPendingUser.findViewById<TextView>(R.id.tv_address).text = user.address
        // createdAt must be an ISO date-time that the parser accepts as an OffsetDateTime, so it
        // needs an offset or Z; otherwise parse throws. The value named dateTimeFormatter is the
        // parsed OffsetDateTime.
        val dateTimeFormatter = OffsetDateTime.parse(user.createdAt, DateTimeFormatter.ISO_DATE_TIME)
        val date = dateTimeFormatter.format(PlatformCompat.createDisplayDateFormatter())
        mDialogMapsForPendingUser.findViewById<TextView>(R.id.tv_date).text = date
        // routes maps each route name to its ID, and a repeated name keeps the last ID.
        // allStoppageList lines up with routeNames by index. For example, with route A holding
        // stops x and y and route B holding stop z, position 1 in the route spinner selects the
        // list [z].
        val routes = HashMap<String, String>()
        val allStoppageList = ArrayList<List<Stoppage>>()
        val routeNames = ArrayList<String>()
        val stoppageNames = ArrayList<String>()
        // Both stay null until the spinner listeners report a selection; the Accept button
        // dereferences them with !!.
        var routeIndex: Int? = null
        var stoppageIndex: Int? = null

        val spinner = mDialogMapsForPendingUser.findViewById<Spinner>(R.id.spinner)
        val stoppageSpinner = mDialogMapsForPendingUser.findViewById<Spinner>(R.id.stoppageSpinner)

        // The route list must already be set here. Row taps only happen after the adapter exists,
        // and the adapter is built only once routeList has a value.
        for (i in routeList.value!!) {
            routes["${i.routeName}"] = "${i._id}"
            routeNames.add("${i.routeName}")
            allStoppageList.add(i.stoppageList)
        }

        if (routeList.value != null) {
            spinner.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_item,
                routeNames
            )
            // Each route selection rebuilds the stoppage spinner from that route's stops and
            // installs a fresh listener that records the stoppage position.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    routeIndex = position
                    // stoppageNames is reused across selections, so it is cleared first and the
                    // new adapter shows only the chosen route's stops. Every stoppage name must be
                    // non-null.
                    stoppageNames.clear()
                    for (i in 0 until allStoppageList[position].size) {
                        stoppageNames.add(allStoppageList[position][i].name!!)
                    }
                    stoppageSpinner.adapter =
                        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
                            stoppageNames
                        )

                    stoppageSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            // This position indexes into the stop list of the route at routeIndex,
                            // which is how the Accept button finds the stoppage _id.
                            stoppageIndex = position
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {

                        }

                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }

            }
        }

        mDialogMapsForPendingUser.findViewById<MaterialButton>(R.id.acceptBtn)
            .setOnClickListener {
                // routeId stays empty when no route is selected, and that blocks acceptance with a
                // snackbar. Otherwise the selected route name is looked up in routes to get its
                // ID.
                var routeId = ""
                if (spinner.selectedItem != null) {
                    routeId = "${routes[spinner.selectedItem.toString()]}"
                    user.routeID = routeId
                }
                if (stoppageSpinner.selectedItem != null) {
                    // Both stored indexes must have been set by the spinner listeners, and the
                    // chosen stoppage's _id must be non-null.
                    user.stoppageID = allStoppageList[routeIndex!!][stoppageIndex!!]._id!!
                }
                // adminApproval is set before the empty-route check, so it stays true on this user
                // object even when acceptance is blocked.
                user.adminApproval = true
                if (routeId.isEmpty()) {
                    showSnackbar(requireView(), "No stoppage is assigned!")
                } else {
                    acceptUser(user)
                }
            }

        mDialogMapsForPendingUser.findViewById<MaterialButton>(R.id.declineBtn)
            .setOnClickListener {
                rejectUser(user)
            }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Initialize
        mDialogMapsForPendingUser = Dialog(requireContext())
        //Get user admin id
        dataStoreViewModel.getPersonID()
        //Init observers
        initObservers()

        userList.observe(viewLifecycleOwner) { pendingUserList ->
            pendingUserList?.let {
                routeList.observe(viewLifecycleOwner) { routeList ->
                    routeList?.let {
                        // The adapter gets the current pending list and the row callback;
                        // replacing the adapter discards any rows removed from the previous one.
                        adapter = PendingUserAdapter(userList.value!!, ::userAcceptAndReject)
                        binding.pendingUserRecycler.adapter = adapter
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog belongs to this view and closes with it.
        mDialogMapsForPendingUser.dismiss()
    }
}
