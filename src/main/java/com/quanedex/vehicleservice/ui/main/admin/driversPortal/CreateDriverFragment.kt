/*
 * Lets an admin register a new driver: it checks the form, normalizes the phone number and sends a
 * Driver with the chosen route to AdminViewModel. When the view is created, the fragment asks
 * DataStoreViewModel for the person ID. The first non-null ID becomes adminId and triggers the
 * route-list request, whose success fills routeList, then the routes map and the spinner. The
 * create button runs the companion's onCreateDriverClick, which needs adminId and a selected
 * route. Its result comes back through registerDriverInfoResponse, and the progress bar follows
 * the Loading, Success and Failure states of both responses.
 */
package com.quanedex.vehicleservice.ui.main.admin.driversPortal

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
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentCreateDriverBinding
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CreateDriverFragment : Hilt_CreateDriverFragment(R.layout.fragment_create_driver) {

    private val binding: FragmentCreateDriverBinding by viewBinding(FragmentCreateDriverBinding::bind)
    /**
     * Stays null until the personID observer in initObservers delivers a value;
     * onCreateDriverClick reads it with !!, so a click before then throws.
     */
    private var adminId: String? = null
    private val adminViewModel: AdminViewModel by viewModels()
    private val dataStoreViewModel: DataStoreViewModel by activityViewModels()
    private val routes = HashMap<String, String>()  // Data structure to store route name and ID
    /**
     * Written only by the routeListInfoResponse observer; onViewCreated observes it to rebuild the
     * routes map and the spinner.
     */
    private var routeList = MutableLiveData<List<Route>>()


    /**
     * Handles a click on the create driver button: validates the input and registers the driver.
     */
    companion object {
        // Lives in the companion, so it reaches the fragment's private members (binding, routes,
        // adminId, checkInfos, createDriver) through the fragment argument. The checks run in a
        // fixed order: phone format, then the form fields, then the route, and only then the
        // request.
        fun onCreateDriverClick(
            binding: FragmentCreateDriverBinding,
            fragment: CreateDriverFragment,
            view: View
        ) {
            val initialcheckPhone = binding.etPhoneNumber.text.toString()
            val checkPhone = Patterns.PHONE.matcher(initialcheckPhone)
            // Both tests run on the raw text, so the length counts formatting characters too:
            // "(017) 1234" is 10 characters and passes the length test, while "12345" fails it.
            val phoneValidator = checkPhone.matches() && binding.etPhoneNumber.text.toString()
                .length >= 10

            if (phoneValidator) {
                // Returns false after showing its own message, so no further feedback is needed
                // here when it fails.
                val checkStatus = fragment.checkInfos(
                    binding.etEmployeeId,
                    binding.etAddress,
                    binding.etPassword,
                    binding.etVerifyPassword,
                    binding.etNickname,
                    binding.etPhoneNumber
                )
                if (checkStatus) {

                    // Everything but the digits and a leading plus is dropped first.
                    val beforeFiltering =
                        binding.etPhoneNumber.text.toString().trim().replace(Regex("[^\\d+]"), "")
                    var newStartingChar = beforeFiltering
                    // Strip one leading trunk zero before the country code is prepended. For
                    // example, "(0171) 234-5678" with "+880" selected becomes "+8801712345678".
                    // Only the first character is dropped, so "00..." keeps one zero.
                    if (beforeFiltering.substring(0, 1) == "0") {
                        newStartingChar =
                            beforeFiltering.substring(
                                1,
                                beforeFiltering.length
                            )
                    } // this piece of code is used to delete 0
                    // Hyphens and whitespace are already dropped by the first regex, so this
                    // replace leaves the digits-and-plus string as it is.
                    val afterFiltering = newStartingChar.replace(Regex("[\\s-]"), "")

                    // A number typed with its own "+code" keeps it instead of the picker's.
                    val countryCode = if (afterFiltering.startsWith("+")) "" else fragment.binding.ccp
                        .selectedCountryCodeWithPlus
                    var routeId = ""
                    // With no selected item routeId stays empty, and the check after the Driver is
                    // built turns that into the "without assigning a route" snackbar.
                    if (fragment.binding.spinner.selectedItem != null) {
                        val selectedRouteName =
                            fragment.binding.spinner.selectedItem.toString()
                        routeId = fragment.routes[selectedRouteName].toString()
                    }

                    // The phone is the picker's code (or nothing, when the number carries its own
                    // "+") joined to the cleaned digits, and the role is always the fixed text
                    // "Driver".
                    val driver = Driver(
                        address = binding.etAddress.text.toString(),
                        adminID = fragment.adminId!!,
                        driverName = binding.etNickname.text.toString(),
                        employeeID = binding.etEmployeeId.text.toString(),
                        phone = countryCode + afterFiltering,
                        password = binding.etPassword.text.toString(),
                        role = "Driver",
                        routeID = routeId

                    )
                    // The Driver is built first, but it is only sent when a route ID was found.
                    if (routeId.isNotEmpty()) {
                        fragment.createDriver(driver)
                    } else {
                        showSnackbar(
                            fragment.requireView(),
                            "Can not register driver without assigning a route"
                        )
                    }

                }
            } else {
                showSnackbar(fragment.requireView(), "Invalid phone number!!")
            }
        }
    }


    /**
     * Each field check must return true for the next one to run, because && stops at the first
     * false. Only after all six pass are the two password rules checked.
     */
    private fun checkInfos(
        etEmployeeId: TextInputEditText,
        etAddress: TextInputEditText,
        etPassword: TextInputEditText,
        etVerifyPassword: TextInputEditText,
        etNickname: TextInputEditText,
        etPhoneNumber: TextInputEditText
    ): Boolean {
        if (isNullorEmpty(etNickname, "Please enter a name") &&
            isNullorEmpty(etEmployeeId, "Please enter an ID") &&
            isNullorEmpty(etAddress, "Please enter an address") &&
            isNullorEmpty(etPhoneNumber, getString(R.string.invalid_phone_number)) &&
            isNullorEmpty(etPassword, getString(R.string.invalid_password)) &&
            isNullorEmpty(etVerifyPassword, getString(R.string.invalid_verify_password))
        ) {
            // Mismatch is tested before length, so "abc" and "abd" report a mismatch, and only
            // matching passwords can get the too-short message.
            if (etPassword.text.toString() != etVerifyPassword.text.toString()) {
                Toast.makeText(requireContext(), "Password doesn't match!", Toast.LENGTH_SHORT)
                    .show()
            } else if (etPassword.text.toString().length < 6) {
                Toast.makeText(
                    requireContext(),
                    "Password length is too short",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                return true
            }
        }
        return false
    }

    /**
     * Sends the driver to the admin view model; the observer in initObservers reflects the
     * loading, success and failure states in the progress bar and snackbars.
     */
    private fun createDriver(driver: Driver) {
        // The handler here only shows the error text. The loading, success and failure states come
        // separately through registerDriverInfoResponse.
        adminViewModel.registerDriver(driver, object : CoroutinesErrorHandler {
                override fun onError(message: String) {
                    showSnackbar(requireView(), "Error! $message")
                }
            })
        }

    private fun initObservers() {
            dataStoreViewModel.personID.observe(viewLifecycleOwner) {
                if (it != null) {
                    adminId = it
                    // Removing the observer after the first non-null ID means the route list is
                    // requested once per view, even if personID emits again. This removes every
                    // observer this view registered on personID.
                    dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                    adminViewModel.getRouteListInfo(it, object : CoroutinesErrorHandler {
                        override fun onError(message: String) {
                            // Hides the progress bar that the Loading state of
                            // routeListInfoResponse may have shown, since the error handler is the
                            // only place this failure is reported.
                            binding.progressBar.gone()
                            showSnackbar(requireView(), "Error! $message")
                            Log.e("err:", message)
                        }
                    })
                }
            }

            adminViewModel.routeListInfoResponse.observe(viewLifecycleOwner) {
                if (it is ApiResponse.Success) {
                    // Setting routeList triggers the observer in onViewCreated, which refills the
                    // routes map and the spinner.
                    routeList.value = it.data.routeListInfo
                    binding.progressBar.gone()
                } else if (it is ApiResponse.Failure) {
                    binding.progressBar.gone()
                    showSnackbar(requireView(), it.errorMessage)
                } else if (it == ApiResponse.Loading) {
                    binding.progressBar.visible()
                }
            }

            // The answer to each create is observed once per view; the button only sends it.
            adminViewModel.registerDriverInfoResponse.observe(viewLifecycleOwner) {
                if (it is ApiResponse.Success) {
                    showSnackbar(requireView(), "Driver is registered successfully!")
                    binding.progressBar.gone()
                    // Success leaves the screen; a Failure keeps the form so the admin can correct
                    // it and press the button again.
                    findNavController().popBackStack()

                } else if (it is ApiResponse.Failure) {
                    showSnackbar(requireView(), it.errorMessage)
                    binding.progressBar.gone()
                } else if (it == ApiResponse.Loading) {
                    binding.progressBar.visible()
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The ID is requested before the observers are attached; the observer on personID then
            // gets the value once it is set.
            dataStoreViewModel.getPersonID()
            initObservers()

            routeList.observe(viewLifecycleOwner) {
                if (it != null) {
                    // Extract route names and IDs
                    for (route in it) {
                        // Routes are keyed by name, so two routes with the same name keep only the
                        // ID read last. The map is never cleared here, so names from an earlier
                        // list stay available.
                        routes[route.routeName.toString()] =
                            route._id.toString()
                    }

                    // Populate the spinner with available routes
                    if (routes.isNotEmpty()) {
                        // The spinner shows the map's keys, so their order follows the HashMap and
                        // not the order of the server's list. onCreateDriverClick turns the
                        // selected name back into an ID through the same map.
                        val routeNames = routes.keys.toList()
                        val adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_item,
                            routeNames
                        )
                        binding.spinner.adapter = adapter

                        // Set up an item selection listener if needed
                        binding.spinner.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onItemSelected(
                                    parent: AdapterView<*>,
                                    view: View?,
                                    position: Int,
                                    id: Long
                                ) {
                                }

                                override fun onNothingSelected(parent: AdapterView<*>) {
                                }
                            }
                    }
                }
            }


            // The click handler receives the current binding and this fragment, so the companion
            // function works on live views.
            binding.btnCreateDriver.setOnClickListener { onCreateDriverClick(binding, this, it) }

        }
    }
