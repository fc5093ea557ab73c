/*
 * Shows an admin list of users and lets the admin edit or delete one through a dialog. On view
 * creation the dialog is built, the person ID is requested from the activity-wide
 * DataStoreViewModel, and observers are wired up. Once a non-null ID arrives, users and routes are
 * fetched. The user list feeds a new UsersAdapter, and tapping a row fills the dialog, including
 * route and stoppage spinners. Update and delete requests go through AdminViewModel, and their
 * answers drive the dialog's spinner, its closing and a refresh of the adapter.
 */
package com.quanedex.vehicleservice.ui.main.admin.usersPortal

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentUsersPortalBinding
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.Stoppage
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.PlatformCompat
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * The annotation names Fragment as the base, and the class extends the generated
 * Hilt_UsersPortalFragment, whose constructor passes the layout id on to Fragment(int).
 */
@AndroidEntryPoint(Fragment::class)
class UsersPortalFragment : Hilt_UsersPortalFragment(R.layout.fragment_users_portal) {
    private val binding by viewBinding(FragmentUsersPortalBinding::bind)
    /**
     * Held by the fragment, not the view, so after the view is made again the new observer in
     * onViewCreated gets the last list at once.
     */
    private var userList = MutableLiveData<List<User>>()
    /**
     * Read only when the dialog opens. If routes have not loaded yet (null), both spinners stay
     * empty.
     */
    private var routeList = MutableLiveData<List<Route>>()
    /**
     * Scoped to this fragment, so its response LiveData outlive a destroyed view and re-deliver
     * their last value to a new one.
     */
    private val adminViewModel by viewModels<AdminViewModel>()
    /**
     * Shared with the host activity, so the person ID is the same one other screens see.
     */
    private val dataStoreViewModel by activityViewModels<DataStoreViewModel>()
    /**
     * Assigned again on every userList emission; the delete and update observers change and
     * refresh it.
     */
    private lateinit var adapter: UsersAdapter
    /**
     * Created once per view in onViewCreated, before initObservers, because the delete and update
     * observers read isShowing; its content is replaced each time a user is opened.
     */
    private lateinit var mDialogForRegisteredUser: Dialog
    /**
     * Set when a delete is requested, so the success branch knows which entry to remove from the
     * adapter.
     */
    private var deletedUser: User? = null


    private fun initObservers(){
        with(binding){
            with(adminViewModel){
                // Waits for the first non-null ID, then drops this owner's observers on personID,
                // so both fetches run once per view rather than on every later emission.
                dataStoreViewModel.personID.observe(viewLifecycleOwner){
                    if (it != null){
                        dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                        // onError is the path for errors handed to this handler; failures reported
                        // as ApiResponse.Failure arrive through the observers below instead.
                        getAllUsersInfo(it,object : CoroutinesErrorHandler{
                            override fun onError(message: String) {
                                requireView().run {
                                    showSnackbar("Error! $message")
                                    Log.d("err:", message)
                                }
                            }
                        })
                        getRouteListInfo(it,object : CoroutinesErrorHandler{
                            override fun onError(message: String) {
                                requireView().run {
                                    showSnackbar("Error! $message")
                                    Log.d("err:", message)
                                }
                            }
                        })
                    }
                }
                // Success pushes the list into userList, which rebuilds the adapter. The progress
                // bar is shared with the route fetch, so whichever call finishes first hides it.
                usersInfoResponse.observe(viewLifecycleOwner){
                    when(it){
                        is ApiResponse.Success ->{
                            userList.value = it.data.userListInfo
                            progressBar.gone()
                        }
                        is ApiResponse.Failure -> {
                            progressBar.gone()
                            requireView().showSnackbar(it.errorMessage)
                        }
                        is ApiResponse.Loading -> {
                            progressBar.visible()
                        }
                    }
                }
                // A failed route fetch only hides the bar, so routeList keeps its earlier value,
                // which is null on the first load.
                routeListInfoResponse.observe(viewLifecycleOwner){
                    when(it){
                        is ApiResponse.Success ->{
                            routeList.value = it.data.routeListInfo
                            progressBar.gone()
                        }
                        is ApiResponse.Failure -> {
                            progressBar.gone()
                        }
                        is ApiResponse.Loading -> {
                            progressBar.visible()
                        }
                    }
                }
            }
        }
        // Update and Delete answers are observed once per view. They belong to the open dialog: a
        // view made again (after Create and Back) gets the last answer again and leaves it.
        // Success hides the dialog spinner, closes the dialog and updates the list; failure leaves
        // the dialog open so the user can retry.
        adminViewModel.deleteUserInfoResponse.observe(viewLifecycleOwner){
            if (!mDialogForRegisteredUser.isShowing) return@observe
            when(it){
                is ApiResponse.Success ->{
                    mDialogForRegisteredUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    requireView().showSnackbar("User is deleted successfully!")
                    mDialogForRegisteredUser.dismiss()
                    // Removes the first element equal to the user remembered in deleteUser.
                    adapter.userList.remove(deletedUser)
                    adapter.notifyDataSetChanged()
                }
                is ApiResponse.Failure -> {
                    mDialogForRegisteredUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    requireView().showSnackbar(it.errorMessage)
                }
                is ApiResponse.Loading -> {
                    mDialogForRegisteredUser.findViewById<View>(R.id.dialog_progress_bar).visible()
                }
            }
        }
        adminViewModel.updateUserInfoResponse.observe(viewLifecycleOwner){
            if (!mDialogForRegisteredUser.isShowing) return@observe
            when(it){
                is ApiResponse.Success ->{
                    mDialogForRegisteredUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    requireView().showSnackbar("User is updated successfully!")
                    mDialogForRegisteredUser.dismiss()
                    // The dialog wrote the new values into the User object it was given before
                    // sending, so a redraw is enough to show them.
                    adapter.notifyDataSetChanged()
                }
                is ApiResponse.Failure -> {
                    mDialogForRegisteredUser.findViewById<View>(R.id.dialog_progress_bar).gone()
                    requireView().showSnackbar(it.errorMessage)
                }
                is ApiResponse.Loading -> {
                    mDialogForRegisteredUser.findViewById<View>(R.id.dialog_progress_bar).visible()
                }
            }
        }
    }

    private fun deleteUser(user: User){
        deletedUser = user
        // Requires the user to have an _id; the answer comes back through deleteUserInfoResponse.
        adminViewModel.deleteUserInfo(user._id!!, object : CoroutinesErrorHandler{
            override fun onError(message: String) {
                requireView().run {
                    showSnackbar("Error! $message")
                    Log.d("er", message)
                }
            }
        })
    }

    private fun updateUser(user: User){
        // Sends the whole User object as edited by the dialog; the answer comes back through
        // updateUserInfoResponse.
        adminViewModel.updateUserInfo(user, object : CoroutinesErrorHandler{
            override fun onError(message: String) {
                requireView().run {
                    showSnackbar("Error! $message")
                }
            }
        })
    }

    /**
     * OffsetDateTime and DateTimeFormatter come from java.time, which needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun userUpdateAndDelete(user: User) {
        // setContentView replaces the previous content, so views and listeners from an earlier
        // opening are discarded.
        mDialogForRegisteredUser.setContentView(R.layout.dialog_registered_user)
        mDialogForRegisteredUser.setCancelable(true)
        mDialogForRegisteredUser.show()
        val phoneUser = mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_name)
        phoneUser.setText(user.userName)
        mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_id).setText(user.employeeID)
        // The stored phone is split at index 4: "+1234567890" shows "+123" as the code and
        // "4567890" as the number. The phone must be non-null and at least four characters long.
        mDialogForRegisteredUser.findViewById<TextView>(R.id.phoneCode).setText(user.phone!!.substring(0, 4))
        mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_phone).setText(user.phone!!.substring(4))
        mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_address).setText(user.address)
        // createdAt must be an ISO date-time that carries an offset (such as a trailing Z), or
        // OffsetDateTime.parse throws.
        val dateTimeFormat =
            OffsetDateTime.parse(user.createdAt, DateTimeFormatter.ISO_DATE_TIME)
        val formattedDate = dateTimeFormat.format(PlatformCompat.createDisplayDateFormatter())
        mDialogForRegisteredUser.findViewById<TextView>(R.id.tv_date).text = formattedDate

        // routeMap maps a displayed route name to its id, and the last route wins on duplicate
        // names. listOfAllStoppages has one entry per route, in the same order as listOfRoute, so
        // a spinner position indexes both.
        val routeMap = HashMap<String, String>()
        val listOfAllStoppages = ArrayList<List<Stoppage>>()
        val listOfRoute = ArrayList<String>()
        val listOfStoppages = ArrayList<String>()
        // Filled in by the spinner listeners and read by the Update button.
        var indexOfRoute: Int? = null
        var indexOfStoppage: Int? = null
        val routeSpinner = mDialogForRegisteredUser.findViewById<Spinner>(R.id.spinner)
        val stoppageSpinner = mDialogForRegisteredUser.findViewById<Spinner>(R.id.stoppageSpinner)
        if (routeList.value != null) {
            // Position of the user's current route in listOfRoute, or -1 if no route id matches;
            // with repeated ids the last match wins.
            var indexOfRouteID = -1
            routeList.value!!.forEach{ route ->
                routeMap["${route.routeName}"] = "${route._id}"
                listOfRoute.add("${route.routeName}")
                if ("${route._id}" == user.routeID){
                    indexOfRouteID = listOfRoute.size -1
                }
                listOfAllStoppages.add(route.stoppageList)
            }
            routeSpinner.adapter = ArrayAdapter(requireContext(),android.R.layout.simple_spinner_item,listOfRoute)
            // The listener is attached after this call, and the spinner reports its selected item
            // to it once laid out, which fills the stoppage spinner for the starting route.
            if (indexOfRouteID != -1){
                routeSpinner.setSelection(indexOfRouteID)
            }
            routeSpinner.onItemSelectedListener= object :AdapterView.OnItemSelectedListener{
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    indexOfRoute = position
                    // The stoppage names are rebuilt for the chosen route, and each stoppage needs
                    // a non-null name.
                    listOfStoppages.clear()
                    for (i in listOfAllStoppages[position].indices){
                        listOfStoppages.add(listOfAllStoppages[position][i].name!!)
                    }
                    stoppageSpinner.adapter =
                        ArrayAdapter(requireContext(),android.R.layout.simple_spinner_item,listOfStoppages)
                    // Preselects the user's stoppage when it belongs to this route; otherwise the
                    // spinner stays on position 0.
                    for (i in listOfAllStoppages[position].indices){
                        if (listOfAllStoppages[position][i]._id == user.stoppageID){
                            stoppageSpinner.setSelection(i)
                        }
                    }
                    // A new listener is set on each route change; it records the chosen stoppage
                    // position.
                    stoppageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            indexOfStoppage = position
                        }
                        override fun onNothingSelected(parent: AdapterView<*>) {

                        }
                    }
                }
                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }
        with(mDialogForRegisteredUser){
            findViewById<MaterialButton>(R.id.updateBtn).setOnClickListener {
                if (routeSpinner.selectedItem != null) {
                    // The route id is looked up from the name now shown in the spinner.
                    user.routeID = "${routeMap[routeSpinner.selectedItem.toString()]}"
                }
                if (stoppageSpinner.selectedItem != null) {
                    // The ids come from the positions the two listeners recorded, so both must
                    // have fired before Update is pressed.
                    user.stoppageID = listOfAllStoppages[indexOfRoute!!][indexOfStoppage!!]._id!!
                }
                // Route and stoppage are written to user before validation. The checks then run in
                // order (name, phone, address, ID), and the first failure shows a Toast and sends
                // nothing.
                if (mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_name).text.toString().isEmpty()) {
                    Toast.makeText(requireContext(), "Name is missing", Toast.LENGTH_SHORT).show()
                } else if (mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_phone).text.toString().trim().replace("[\\s-]".toRegex(), "").length < 8) {
                    Toast.makeText(requireContext(), "Invalid Phone Number", Toast.LENGTH_SHORT).show()
                } else if (mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_address).text.toString().isEmpty()) {
                    Toast.makeText(requireContext(), "Address is missing", Toast.LENGTH_SHORT).show()
                } else if (mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_id).text.toString().isEmpty()) {
                    Toast.makeText(requireContext(), "ID is missing", Toast.LENGTH_SHORT).show()
                } else {
                    user.userName =
                        mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_name).text.toString()
                    val phoneNoFront =
                        mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_phone).text.toString()
                            .trim()
                    // Spaces and dashes are stripped here as in the length check above.
                    val phoneNoBack = phoneNoFront.replace("[\\s-]".toRegex(), "")
                    // The phone is rebuilt as code plus cleaned number: code "+123" with typed
                    // "456 789-01" gives "+12345678901".
                    user.phone =
                        mDialogForRegisteredUser.findViewById<TextView>(R.id.phoneCode).text.toString() + phoneNoBack
                    user.employeeID =
                        mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_id).text.toString()
                    user.address =
                        mDialogForRegisteredUser.findViewById<EditText>(R.id.tv_address).text.toString()
                    updateUser(user)
                }
            }
            // The delete request is sent only after "Yes" in the confirmation dialog.
            findViewById<MaterialButton>(R.id.deleteBtn).setOnClickListener { view ->
                AlertDialog.Builder(view.context)
                    .setIcon(android.R.drawable.ic_dialog_alert).setTitle("Alert")
                    .setMessage("Delete this user?")
                    .setPositiveButton("Yes") { _, _ -> deleteUser(user) }
                    .setNegativeButton("No", null).show()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initObservers, whose delete and update observers read isShowing on this
        // dialog.
        mDialogForRegisteredUser = Dialog(requireContext())
        // Starts loading the person ID that the personID observer in initObservers waits for.
        dataStoreViewModel.getPersonID()

        initObservers()
        with(binding){
            // Each emission builds a fresh adapter from the current list, with a row click that
            // opens the edit dialog for that user.
            userList.observe(viewLifecycleOwner){
                if (it != null){
                    adapter = UsersAdapter(userList.value!!) { selectedUser ->
                        userUpdateAndDelete(selectedUser)
                    }

                    usersRecyclerView.adapter = adapter
                }
            }
            addBtn.setOnClickListener {
                // Coming back from the create screen makes the view again, so the person ID load
                // and both fetches run once more.
                findNavController().navigate(R.id.createUserFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog belongs to this view and closes with it.
        mDialogForRegisteredUser.dismiss()
    }
}
