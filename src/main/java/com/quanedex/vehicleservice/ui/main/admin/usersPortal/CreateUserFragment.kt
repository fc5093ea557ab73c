/*
 * Lets an admin register a new user: it loads the admin's routes, fills a route spinner and a
 * dependent stoppage spinner, checks the form, normalises the phone number and sends a User to
 * AdminViewModel. Control runs from dataStoreViewModel.personID to a route-list request. Its
 * Success result is copied into the local routeList LiveData, whose observer builds the spinners.
 * The lists routeListName and allStoppageList share positions, so a route spinner index picks that
 * route's stoppages. Registration results come back through registerUserInfoResponse, which pops
 * back on success. The button path reads adminId with !!, so it relies on personID having
 * delivered a value first.
 */
package com.quanedex.vehicleservice.ui.main.admin.usersPortal

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentCreateUserBinding
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.Stoppage
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import androidx.lifecycle.MutableLiveData

/**
 * Hilt injects dependencies through the Hilt_CreateUserFragment base class, which also receives
 * the layout whose view the binding below wraps.
 */
@AndroidEntryPoint(Fragment::class)
class CreateUserFragment : Hilt_CreateUserFragment(R.layout.fragment_create_user) {
    private val binding by viewBinding(FragmentCreateUserBinding::bind)
    /**
     * Maps each route name to its ID. It is filled from the route list and looked up by the route
     * spinner's selected text when a user is created. A repeated name keeps the ID of the last
     * route with that name.
     */
    private val routes: HashMap<String, String> = hashMapOf()
    /**
     * Position last chosen in the route spinner. With stoppageIndex it addresses
     * allStoppageList[routeIndex][stoppageIndex] at creation, and both stay null until their
     * spinner reports a selection.
     */
    private var routeIndex: Int? = null
    private var stoppageIndex: Int? = null
    /**
     * One stoppage list per route, in the same order as routeListName, so index 1 of both belongs
     * to the second route.
     */
    private var allStoppageList = mutableListOf<List<Stoppage>>()
    /**
     * Holds only the stoppages of the route most recently read while allStoppageList is built.
     */
    private var stoppageList: List<Stoppage> = listOf()
    private var routeListName = mutableListOf<String>()
    /**
     * Backing list of the stoppage adapter, refilled from allStoppageList whenever a route is
     * chosen.
     */
    private val stoppageListName = mutableListOf<String>()
    /**
     * The logged-in admin's ID from dataStoreViewModel, copied into every created User.
     */
    private var adminId: String? = null
    /**
     * Fragment-local copy of the fetched routes; its observer in onViewCreated rebuilds both
     * spinners.
     */
    private var routeList = MutableLiveData<List<Route>>()
    /**
     * Tied to this fragment, while DataStoreViewModel below is shared across the activity.
     */
    private val adminViewModel: AdminViewModel by viewModels()
    private val dataStoreViewModel:DataStoreViewModel by activityViewModels()

    /** function that checks if the entered infos of a user are valid or not */
    private fun checkInfos(
        userNameBox: TextInputEditText, idBox: TextInputEditText, addressBox: TextInputEditText,
        passwordBox: TextInputEditText, verifyPasswordBox: TextInputEditText, phoneNumberBox: TextInputEditText
    ): Boolean {
        // Returns true only if all six isNullorEmpty calls return true, in the order name, ID,
        // address, phone, password, verify, and then both password checks pass. The first call
        // that returns false ends the chain with false, so later boxes are not checked.
        return when {
            isNullorEmpty(userNameBox, "Please enter a user name") -> {
                if (isNullorEmpty(idBox, "Please enter an ID")) {
                    if (isNullorEmpty(addressBox, "Please enter an address")) {
                        if (isNullorEmpty(phoneNumberBox, getString(R.string.invalid_phone_number))) {
                            if (isNullorEmpty(passwordBox, getString(R.string.invalid_password))) {
                                if (isNullorEmpty(verifyPasswordBox, getString(R.string.invalid_verify_password))) {
                                    when {
                                        // Match is checked before length, so "abc" against "abd"
                                        // shows the mismatch toast. Only matching passwords
                                        // shorter than six characters, such as "abc" twice, get
                                        // the length toast.
                                        passwordBox.text.toString() != verifyPasswordBox.text.toString() -> {
                                            Toast.makeText(requireContext(), "Password doesn't match!", Toast.LENGTH_SHORT).show()
                                            false
                                        }
                                        passwordBox.text.toString().length < 6 -> {
                                            Toast.makeText(requireContext(), "Password length is too short", Toast.LENGTH_SHORT).show()
                                            false
                                        }
                                        else -> true
                                    }
                                } else false
                            } else false
                        } else false
                    } else false
                } else false
            }
            else -> false
        }
    }

    /** function to create a user: call the registerUser() function from AdminViewModel */
    private fun createUser(user: User) {
        // Only errors are handled here; the request's success or failure is reported through
        // registerUserInfoResponse in initObservers.
        adminViewModel.registerUser(user, object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                showSnackbar(requireView(), "Error! $message")
            }
        })
    }

    /** initialise Observers */
    private fun initObservers() {
        // Waits for the first non-null admin ID, stores it, then removes this view's observers
        // from personID so the route list is requested once per view.
        dataStoreViewModel.personID.observe(viewLifecycleOwner) {
            if (it != null) {
                adminId = it
                dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                // The route list arrives through routeListInfoResponse below, not through this
                // call.
                adminViewModel.getRouteListInfo(it, object : CoroutinesErrorHandler {
                    override fun onError(message: String) {
                        showSnackbar(requireView(), "Error! $message")
                        Log.d("err:", message)
                    }
                })
            }
        }

        adminViewModel.routeListInfoResponse.observe(viewLifecycleOwner) {response ->
            when (response) {
                is ApiResponse.Success -> {
                    // Setting routeList triggers the observer in onViewCreated that builds the
                    // spinners.
                    routeList.value = response.data.routeListInfo
                    binding.progressBar.gone()
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    showSnackbar(requireView(), response.errorMessage)
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }
        val registerUserInfoResponse = adminViewModel.registerUserInfoResponse
        // The answer to each create is observed once per view; the button only sends it.
        registerUserInfoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    showSnackbar(requireView(), "User is registered successfully!")
                    binding.progressBar.gone()
                    // Leaves this screen after a successful registration.
                    findNavController().popBackStack() // go back to previous fragment
                }
                is ApiResponse.Failure -> {
                    showSnackbar(requireView(), response.errorMessage)
                    binding.progressBar.gone()
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asking for the ID before the observers are attached still works, because LiveData hands
        // its current value to an observer when it becomes active.
        dataStoreViewModel.getPersonID()

        initObservers()

        routeList.observe(viewLifecycleOwner) {
            if (it != null) {
                routeListName.clear()
                allStoppageList.clear()
                // Iterates routeList.value, the same list as it. For route A with stops s1, s2 and
                // route B with s3, this yields routeListName [A, B] and allStoppageList [[s1, s2],
                // [s3]].
                for (route in routeList.value!!) {
                    routes[route.routeName.toString()] = route._id.toString()
                    routeListName.add(route.routeName.toString())
                    stoppageList = route.stoppageList
                    // Cleared with routeListName above, so both lists start again from zero.
                    allStoppageList.add(stoppageList) //nested list
                }
                val routeAdapter = ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_item,
                    routeListName
                )
                binding.spinner.adapter = routeAdapter
                // Selecting route position index rebuilds the stoppage spinner from
                // allStoppageList at that position; with the example above, index 1 shows only s3.
                binding.spinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View?,
                            index: Int,
                            id: Long
                        ) {
                            routeIndex = index
                            stoppageListName.clear()
                            for (i in 0 until allStoppageList[index].size) {
                                // Each stoppage name is read with !!, so a stoppage without a name
                                // throws here.
                                stoppageListName.add(allStoppageList[index][i].name!!)
                            }
                            val stoppageAdapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_item,
                                stoppageListName
                            )
                            binding.stoppageSpinner.adapter = stoppageAdapter
                            // A fresh listener is set for each route choice; it only records the
                            // position, which is later paired with routeIndex.
                            binding.stoppageSpinner.onItemSelectedListener =
                                object : AdapterView.OnItemSelectedListener {
                                    override fun onItemSelected(
                                        parent: AdapterView<*>,
                                        view: View?,
                                        i: Int,
                                        id: Long
                                    ) {
                                        stoppageIndex = i
                                    }

                                    override fun onNothingSelected(parent: AdapterView<*>) {}
                                }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
            }
        }
        binding.btnCreateUser.setOnClickListener {
            // Runs on the raw text before any cleanup, so spaces and hyphens count toward the
            // ten-character minimum: "98765 43210" is eleven characters long.
            if(!(Patterns.PHONE.matcher(binding.etPhoneNumber.text.toString()).matches() && binding.etPhoneNumber.text.toString().length >= 10)) {
                showSnackbar(requireView(),"Invalid phone number!!")
                return@setOnClickListener
            }
            // checking whether the user has inputted proper infos in the text field boxes or not, based on this, the function will return a boolean value
            val checkInfo = run {
                val userNameBox = binding.etNickname
                val idBox = binding.etEmployeeId
                val addressBox = binding.etAddress
                val phoneNumberBox = binding.etPhoneNumber
                val passwordBox = binding.etPassword
                val verifyPasswordBox = binding.etVerifyPassword
                checkInfos(userNameBox, idBox, addressBox, passwordBox, verifyPasswordBox, phoneNumberBox)
            }
            if (checkInfo) {
                // Everything but the digits and a leading plus is dropped first.
                var phoneNumberText = binding.etPhoneNumber.text.toString().trim().replace("[^\\d+]".toRegex(), "")
                // One leading zero is dropped after cleanup: "0 98765-43210" becomes
                // "09876543210", then "9876543210".
                if (phoneNumberText.substring(0, 1) == "0"){
                    phoneNumberText = phoneNumberText.substring( 1, phoneNumberText.length )
                }
                var number = phoneNumberText.replace("[\\s-]".toRegex(), "")
                // A number typed with its own "+code" keeps it instead of the picker's.
                val countryCode = if (number.startsWith("+")) "" else binding.ccp.selectedCountryCodeWithPlus
                var assignedRouteId: String = ""
                var assignedStoppageId: String = ""
                // An empty route spinner leaves assignedRouteId empty, which blocks creation
                // below.
                if(binding.spinner.selectedItem != null) {
                    val selectedRouteName = binding.spinner.selectedItem.toString()
                    // The route ID comes from the name-to-ID map, not from the spinner position.
                    assignedRouteId = routes[selectedRouteName].toString()
                }
                if(binding.stoppageSpinner.selectedItem != null) {
                    // Relies on routeIndex and stoppageIndex having been set by the spinner
                    // listeners; a null index throws here.
                    assignedStoppageId = allStoppageList[routeIndex!!][stoppageIndex!!]._id!!
                }
                // The phone joins the picker code and the number: "9876543210" with a "+91" picker
                // gives "+919876543210", while "+447700900123" is kept as typed. The user is
                // marked admin-approved at creation and gets the role "User".
                val user = User(
                    userName = binding.etNickname.text.toString(),
                    address = binding.etAddress.text.toString(),
                    adminApproval = true,
                    adminID = adminId!!,
                    employeeID = binding.etEmployeeId.text.toString(),
                    phone = "$countryCode$number",
                    password = binding.etPassword.text.toString(),
                    role = "User",
                    routeID = assignedRouteId,
                    stoppageID = assignedStoppageId
                )
                // Only the route is checked; assignedStoppageId may still be empty when the user
                // is sent.
                if (assignedRouteId.isEmpty()) {
                    showSnackbar(requireView(), "Can not register user without assigning a stoppage")
                } else {
                    createUser(user)
                }
            }
        }
    }
}
