/*
 * Shows the admin's drivers in a list and lets each one be edited or deleted from a dialog. When
 * the stored person ID arrives, the fragment requests both the driver list and the route list.
 * Their Success answers fill driverList and routeList, and each new driver list rebuilds the
 * adapter. Tapping a driver fills the shared dialog with that driver's fields and route spinners.
 * Update and Delete send the edited driver, or its id, to AdminViewModel, and its answers are
 * observed to close the dialog and refresh the adapter.
 */
package com.quanedex.vehicleservice.ui.main.admin.driversPortal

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
import com.quanedex.vehicleservice.databinding.FragmentDriversPortalBinding
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.Stoppage
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.text.Regex

@AndroidEntryPoint(Fragment::class)
class DriversPortalFragment : Hilt_DriversPortalFragment(R.layout.fragment_drivers_portal) {
    private val binding by viewBinding(FragmentDriversPortalBinding::bind)
    /**
     * One dialog is made per view and reused for every driver tapped. Its content view is set
     * again on each tap, so id lookups find the current layout.
     */
    private lateinit var mDialogForDriver: Dialog
    /**
     * Filled only by the driver list's Success answer; observing it rebuilds the adapter.
     */
    private var driverList = MutableLiveData<List<Driver>>()
    /**
     * Read only when a dialog opens. If routes have not arrived yet, the dialog's route spinner
     * gets no entries.
     */
    private var routeList = MutableLiveData<List<Route>>()
    /**
     * Set when the first driver list arrives. The dialog opens only from a row click, so the
     * adapter exists before the update and delete observers get past their isShowing check.
     */
    private lateinit var adapter: DriversAdapter
    /**
     * Holds the driver sent for deletion so the Delete Success observer knows which entry to
     * remove.
     */
    private var deletedDriver: Driver? = null
    private val adminViewModel: AdminViewModel by viewModels()
    /**
     * Shared with the host activity, so the person ID comes from the activity-wide instance.
     */
    private val dataStoreViewModel: DataStoreViewModel by activityViewModels()

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made before initObservers because the update and delete observers read isShowing on it.
        // LiveData hands a stored value to a new observer as soon as the view is started.
        mDialogForDriver = Dialog(requireContext())
        dataStoreViewModel.getPersonID()
        initObservers()

        driverList.observe(viewLifecycleOwner) {
            if (it != null) {
                // A new adapter is built for each list, with driverUpdateAndDelete as the row
                // click handler.
                adapter = DriversAdapter(driverList.value!!, clickListener = ::driverUpdateAndDelete)
                binding.driversRecyclerView.adapter = adapter
            }
        }

        // Navigating away and back rebuilds the view, so onViewCreated and its observers run
        // again.
        binding.addBtn.setOnClickListener {findNavController().navigate(R.id.createDriverFragment) }
    }

    /**
     * Fills the dialog for the tapped driver and wires its spinners and buttons. Update writes the
     * edited fields into this same driver object before sending it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun driverUpdateAndDelete(driver: Driver) {
        mDialogForDriver.setContentView(R.layout.dialog_registered_driver)
        mDialogForDriver.setCancelable(true)
        mDialogForDriver.show()

        mDialogForDriver.findViewById<EditText>(R.id.tv_name).setText(driver.driverName)
        mDialogForDriver.findViewById<EditText>(R.id.tv_id).setText(driver.employeeID)
        // The first four characters of the stored phone number are the dialing code
        mDialogForDriver.findViewById<TextView>(R.id.phoneCode).setText(driver.phone!!.substring(0, 4))
        // The rest is the local number: "+1234567890" shows "+123" and "4567890". The stored phone
        // needs at least four characters, or substring throws.
        mDialogForDriver.findViewById<EditText>(R.id.tv_phone).setText(driver.phone!!.substring(4))
        mDialogForDriver.findViewById<EditText>(R.id.tv_address).setText(driver.address)
        // createdAt must be an ISO date-time that carries an offset, or parse throws.
        val date = OffsetDateTime
            .parse(driver.createdAt, DateTimeFormatter.ISO_DATE_TIME)
            .format(PlatformCompat.createDisplayDateFormatter())
        mDialogForDriver.findViewById<TextView>(R.id.tv_date).text = date


        // Maps route name to route id so Update can turn the chosen name back into an id. With
        // duplicate names, the last route's id wins.
        val routes = HashMap<String, String>()
        // Built in the same loop as routeNames, so one spinner position indexes both lists.
        val allStoppageList = ArrayList<List<Stoppage>>()

        val routeNames = ArrayList<String>()
        // Stays -1 when no route id matches driver.routeID. The spinner then keeps its default
        // first item.
        var routeNamesIndex = -1
        val stoppageListName = ArrayList<String>()
        val spinner = mDialogForDriver.findViewById<Spinner>(R.id.spinner)
        val stoppageSpinner = mDialogForDriver.findViewById<Spinner>(R.id.stoppageSpinner)

        if (routeList.value != null) {
            for (route in routeList.value!!) {
                routes[route.routeName.toString()] = route._id.toString()
                routeNames.add(route.routeName.toString())
                if (route._id.toString() == driver.routeID) {
                    // Index of the name just added, which is the matching route's place in the
                    // spinner.
                    routeNamesIndex = routeNames.size - 1
                }
                allStoppageList.add(route.stoppageList)
            }


            spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, routeNames)
            if (routeNamesIndex != -1) {
                // The stoppage spinner is filled only from the listener below, keyed by the
                // selected route position.
                spinner.setSelection(routeNamesIndex)
            }
            spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>,
                    selectedItemView: View,
                    position: Int,
                    id: Long
                ) {
                    // Cleared and refilled on each route pick. Picking position 1 lists the
                    // stoppage names of allStoppageList[1], and every stoppage name must be
                    // non-null.
                    stoppageListName.clear()
                    for (i in 0 until allStoppageList[position].size) {
                        stoppageListName.add(allStoppageList[position][i].name!!)
                    }
                    val stoppageSpinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, stoppageListName)
                    stoppageSpinner.adapter = stoppageSpinnerAdapter

                    stoppageSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {}
                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            })
        }

        mDialogForDriver.findViewById<MaterialButton>(R.id.updateBtn).setOnClickListener {
            // With no routes loaded, nothing is selected and the driver keeps its current routeID.
            if (spinner.selectedItem != null) {
                driver.routeID = routes[spinner.selectedItem.toString()].toString()
            }

            // Checks run in the order name, phone, address, ID. Only the first one that fails
            // shows a toast, and nothing is sent.
            if (mDialogForDriver.findViewById<EditText>(R.id.tv_name).text.toString().isEmpty()) {
                Toast.makeText(requireContext(), "Name is missing", Toast.LENGTH_SHORT).show()
            } else if (mDialogForDriver.findViewById<EditText>(R.id.tv_phone).text.toString().trim().replace(Regex("[\\s-]"), "").length < 8) {
                // Reached when the number, once spaces and hyphens are removed, is shorter than
                // eight characters. "123 45-6" becomes "123456", six characters, and fails.
                Toast.makeText(requireContext(), "Invalid Phone Number", Toast.LENGTH_SHORT).show()
            } else if (mDialogForDriver.findViewById<EditText>(R.id.tv_address).text.toString().isEmpty()) {
                Toast.makeText(requireContext(), "Address is missing", Toast.LENGTH_SHORT).show()
            } else if (mDialogForDriver.findViewById<EditText>(R.id.tv_id).text.toString().isEmpty()) {
                Toast.makeText(requireContext(), "ID is missing", Toast.LENGTH_SHORT).show()
            } else {
                driver.driverName = mDialogForDriver.findViewById<EditText>(R.id.tv_name).text.toString()
                // Spaces and hyphens are stripped here as in the length check above.
                val phone = mDialogForDriver.findViewById<EditText>(R.id.tv_phone).text.toString().trim().replace(Regex("[\\s-]"), "")
                // Joins the shown dialing code and the cleaned number back into the stored form
                // that the loader splits at character four.
                driver.phone = mDialogForDriver.findViewById<TextView>(R.id.phoneCode).text.toString() + phone
                driver.employeeID = mDialogForDriver.findViewById<EditText>(R.id.tv_id).text.toString()
                driver.address = mDialogForDriver.findViewById<EditText>(R.id.tv_address).text.toString()

                // The dialog stays open; the update observer closes it on Success.
                updateDriver(driver)
            }
        }
        mDialogForDriver.findViewById<MaterialButton>(R.id.deleteBtn).setOnClickListener {
            // deleteDriver runs only on Yes. The driver dialog stays open behind the alert, so the
            // delete observer's isShowing check passes.
            AlertDialog.Builder(it.context).setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Alert")
                .setMessage("Delete this driver?")
                .setPositiveButton("Yes") { dialog, _ ->
                    deleteDriver(driver)
                }
                .setNegativeButton("No", null)
                .show()
        }
    }

    /**
     * The result arrives through updateDriverInfoResponse. This handler only reports errors, as a
     * snackbar and a log line.
     */
    private fun updateDriver(driver: Driver) {
        adminViewModel.updateDriverInfo(driver, object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                requireView().showSnackbar("Error! $message")
                Log.e("Err", message)
            }
        })
    }

    private fun deleteDriver(driver: Driver) {
        // Stored before the request so it is set when the Success answer is observed. The driver's
        // _id must be non-null.
        deletedDriver = driver
        adminViewModel.deleteDriverInfo(driver._id!!, object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                requireView().showSnackbar("Error! $message")
                Log.e("er", message)
            }
        })
    }

    private fun initObservers() {
        // Null values are skipped. The first non-null ID starts both loads, and the observer is
        // removed at once so later values don't request the lists again in this view.
        dataStoreViewModel.personID.observe(viewLifecycleOwner) {
            if (it != null) {
                dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                adminViewModel.getAllDriversInfo(it, object : CoroutinesErrorHandler {
                    override fun onError(message: String) {
                        requireView().showSnackbar("Error! $message")
                        Log.e("err:",message)
                        binding.progressBar.gone()
                    }
                })
                adminViewModel.getRouteListInfo(it, object : CoroutinesErrorHandler {
                    override fun onError(message: String) {
                        requireView().showSnackbar("Error! $message")
                        Log.e("err:",message)
                        binding.progressBar.gone()
                    }
                })
            }
        }

        // Success stores the list, which triggers the driverList observer in onViewCreated to
        // rebuild the adapter.
        adminViewModel.allDriversInfoResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Success -> {
                    driverList.value = it.data.driverListInfo
                    binding.progressBar.gone()
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar(it.errorMessage)
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }
        adminViewModel.routeListInfoResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Success -> {
                    routeList.value = it.data.routeListInfo
                    binding.progressBar.gone()
                }
                is ApiResponse.Failure -> {
                    // A route failure shows no message, and routeList keeps its earlier value.
                    binding.progressBar.gone()
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }
        // Update and Delete answers are observed once per view. They belong to the open dialog: a
        // view made again (after Create and Back) gets the last answer again and leaves it.
        adminViewModel.updateDriverInfoResponse.observe(viewLifecycleOwner) {
            if (!mDialogForDriver.isShowing) return@observe
            when (it) {
                is ApiResponse.Success -> {
                    mDialogForDriver.findViewById<View>(R.id.progress_bar).gone()
                    requireView().showSnackbar("Driver is updated successfully!")
                    mDialogForDriver.dismiss()
                    // Redraws rows after Update has changed the driver object's fields.
                    adapter.notifyDataSetChanged()
                }
                is ApiResponse.Failure -> {
                    mDialogForDriver.findViewById<View>(R.id.progress_bar).gone()
                    requireView().showSnackbar(it.errorMessage)
                }
                ApiResponse.Loading -> {
                    mDialogForDriver.findViewById<View>(R.id.progress_bar).visible()
                }
            }
        }
        // Success removes the driver being deleted from the adapter's list.
        adminViewModel.deleteDriverInfoResponse.observe(viewLifecycleOwner) {
            if (!mDialogForDriver.isShowing) return@observe
            when (it) {
                is ApiResponse.Success -> {
                    mDialogForDriver.findViewById<View>(R.id.progress_bar).gone()
                    requireView().showSnackbar("Driver is deleted successfully!")
                    mDialogForDriver.dismiss()
                    // The adapter is not rebuilt here, so the entry equal to deletedDriver is
                    // removed from the adapter's own list before redrawing.
                    adapter.driverList.remove(deletedDriver)
                    adapter.notifyDataSetChanged()
                }
                is ApiResponse.Failure -> {
                    mDialogForDriver.findViewById<View>(R.id.progress_bar).gone()
                    requireView().showSnackbar(it.errorMessage)
                }
                ApiResponse.Loading -> {
                    mDialogForDriver.findViewById<View>(R.id.progress_bar).visible()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog belongs to this view and closes with it.
        mDialogForDriver.dismiss()
    }
}
