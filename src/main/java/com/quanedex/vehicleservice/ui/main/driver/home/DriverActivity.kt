/*
 * Runs the driver's home screen: a map with the driver's live position, a Start/End control for a
 * trip, and stoppage markers that open user lists. Starting a trip launches LocationService, whose
 * local broadcasts fill currentLatitude/currentLongitude and move the marker; after a position
 * arrives, the online-driver record and then the trip are created on the server through
 * DriverViewModel. Ending runs the reverse chain: delete the online driver, end the trip, then
 * stop the service. The status label's text doubles as trip state ("Start" or "Moving..").
 * driverOnlineFlag and the IDs loaded from the data store are shared by every step, and
 * permissions, network and location settings are checked before each transition.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView

import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.Constants
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.ActivityDriverBinding
import com.quanedex.vehicleservice.models.LocationPoints
import com.quanedex.vehicleservice.models.OnlineDriver
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.Stoppage
import com.quanedex.vehicleservice.models.Trip
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.main.driver.foregroundService.LocationService
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.quanedex.vehicleservice.ui.main.driver.helper.MarkerAnimationHelper
import com.quanedex.vehicleservice.ui.main.driver.helper.UiHelper
import com.quanedex.vehicleservice.ui.main.driver.interfaces.LatLngInterpolator
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.quanedex.vehicleservice.viewmodels.DriverViewModel
import com.quanedex.vehicleservice.viewmodels.RouteViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.LazyThreadSafetyMode

/**
 * Hilt entry point built on AppCompatActivity; as OnMarkerClickListener it also turns taps on
 * tagged map markers into stoppage dialogs.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DriverActivity : Hilt_DriverActivity(),
    GoogleMap.OnMarkerClickListener {
    /**
     * Inflated on first access, which is setContentView in onCreate; LazyThreadSafetyMode.NONE
     * skips locking, so the binding is read on the main thread only.
     */
    internal val binding: ActivityDriverBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDriverBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Replaced in onCreate by the fragment declared in the layout under R.id.supportMap.
     */
    private var mapFragment: SupportMapFragment = SupportMapFragment()
    /**
     * Null until getMapAsync calls back; map calls go through ?. so anything attempted earlier
     * does nothing.
     */
    internal var googleMap: GoogleMap? = null
    /**
     * Created on the first location broadcast and afterwards only moved, so later updates animate
     * this marker instead of adding new ones.
     */
    private var currentPositionMarker: Marker? = null // Variable to store the current position marker
    /**
     * True once the server confirms the driver online (or reports them online at launch), false
     * after the online record is deleted; logout is refused while it is true.
     */
    private var driverOnlineFlag = false
    /**
     * Handed to LocationService as an ArrayList extra when the service starts; an empty list goes
     * out if the route has not loaded yet.
     */
    internal var stoppageList: List<Stoppage> = ArrayList()
    /**
     * Filled by the data store observer in initObservers.
     */
    private var accessToken: String? = null
    /**
     * Loaded from the data store; createOnlineDriver and showCustomDialog dereference it with !!,
     * so it has to be set before they run.
     */
    private var adminId: String? = null

    /**
     * Taken from the stored person ID in checkDriverOnlineOrNot; every trip request sends it as
     * the driver's ID and asserts it non-null.
     */
    private var driverId: String? = null
    /**
     * Comes from the driver info answer; used in the marker title and the online-driver record,
     * and is null until that answer arrives.
     */
    private var driverName: String? = null
    /**
     * Recreated at each start or stop; the instance only supplies the service class for the intent
     * and the running check.
     */
    private lateinit var mLocationService: LocationService
    private lateinit var mServiceIntent: Intent
    /**
     * Starts empty; its _id is sent as the route of the online driver and its routeName feeds the
     * profile dialog.
     */
    internal var route: Route = Route()
    /**
     * Replaced by each stoppage dialog; the users observer forwards every answer to whichever
     * handler is current.
     */
    private var userListHandler: UserListResponseHandler? = null
    /**
     * Set by createOnlineDriver and deleteOnlineDriver right before their requests and not reset
     * afterwards.
     */
    private var tripRequestSent = false

    /**
     * Activity-scoped view models that outlive configuration changes; their LiveData answers are
     * observed in initObservers and the route helpers.
     */
    private val viewModel: DriverViewModel by viewModels()
    private val routeViewModel: RouteViewModel by viewModels()
    private val adminViewModel: AdminViewModel by viewModels()
    private val dataStoreViewModel: DataStoreViewModel by viewModels()

    /**
     * Helpers created with the activity: marker options, marker animation, and the network,
     * location and dialog checks used by the buttons.
     */
    private val googleMapHelper = GoogleMapHelper()
    private val markerAnimationHelper = MarkerAnimationHelper()
    private val uiHelper = UiHelper()

    /**
     * Latest position from the location broadcasts, written together by the receiver; null before
     * the first one and cleared again each time a trip is started.
     */
    var currentLatitude: MutableLiveData<Double> = MutableLiveData()
    var currentLongitude: MutableLiveData<Double> = MutableLiveData()

    /**
     * Needs API 23 because isInternetAvailable reads ConnectivityManager.activeNetwork.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Only a warning: setup carries on offline, and each Start or End tap checks the network
        // again.
        if (!isInternetAvailable(this)) noInternetAlert()
        // Registered before anything else so broadcasts from a service that is already running
        // move the marker from the start.
        registerLocationUpdateReceiver()
        // The observers are attached before the data store loads below, so the personID and
        // creatorAdminId answers find them in place.
        initObservers()

        dataStoreViewModel.getPersonID()
        dataStoreViewModel.getCreatorAdminID()

        // The cast throws if the layout holds no SupportMapFragment under that ID; getMapAsync
        // answers later, so googleMap stays null for the first moments.
        mapFragment = supportFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment
        mapFragment.getMapAsync { googleMap = it }

        // Back press asks for confirmation instead of simply closing the activity.
        onBackPressedDispatcher.addCallback(this) {
            exitDialogue()
        }
    }

    /**
     * Listens for local broadcasts with the action ACTION_LOCATION_UPDATE and reads a Location
     * from the EXTRA_LOCATION extra.
     */
    private val locationUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "ACTION_LOCATION_UPDATE") {
                val location = intent.getParcelableExtra<Location>("EXTRA_LOCATION")
                // setValue notifies active observers at once, so any observer of currentLatitude,
                // such as the one added at Start, sees each position before the marker moves.
                currentLatitude.value = location?.latitude
                currentLongitude.value = location?.longitude
                val currentLatLng = LatLng(location!!.latitude, location.longitude)
                showOrAnimateMarker(currentLatLng)
            }
        }
    }

    /**
     * The first call adds a marker titled with driverName; later calls animate it with spherical
     * interpolation. Before the map is ready addMarker is skipped, the field stays null and the
     * next position tries again.
     */
    private fun showOrAnimateMarker(latLng: LatLng) {
        if (currentPositionMarker == null) {
            currentPositionMarker = googleMap?.addMarker(
                googleMapHelper.getDriverMarkerOptions(latLng).title("Name: $driverName")
            )
        } else {
            markerAnimationHelper.animateMarkerToGB(
                currentPositionMarker!!,
                latLng,
                LatLngInterpolator.Spherical()
            )
        }
    }

    /**
     * Wires the whole screen once from onCreate: loads driver info and online status, stores the
     * IDs, and handles the server answers and button taps.
     */
    private fun initObservers() {
        // Shown until the driver info or the online check answers; both hide it on success and on
        // failure.
        showProgressBar()
        // Order matters: both calls observe personID, and the first non-null value makes
        // checkDriverOnlineOrNot remove every personID observer of this activity; refreshRouteID's
        // observer, added first, is notified before that removal.
        refreshRouteID()
        checkDriverOnlineOrNot()

        dataStoreViewModel.creatorAdminId.observe(this) {
            adminId = it
        }
        dataStoreViewModel.accessToken.observe(this) {
            accessToken = it
        }
        // Each answer is observed once here; the steps below only send their requests. The users
        // at a stoppage go to the open stoppage dialog's handler. Trip answers count only once
        // this screen has sent a trip request: a screen made again (on rotation) gets the view
        // model's last answers at once and leaves them.
        adminViewModel.getAllUsersByStoppageID.observe(this) {
            // Before any stoppage dialog has been opened the handler is null and the answer is
            // dropped.
            userListHandler?.invoke(it)
        }
        viewModel.createOnlineDriverResponse.observe(this) {
            if (!tripRequestSent) return@observe
            when (it) {
                is ApiResponse.Success -> {
                    // The server accepted the online record, so the label shows the moving state
                    // and the trip record is created next.
                    driverOnlineFlag = true
                    binding.driverStatusTextView.text = "Moving.."
                    createDriverTrip()
                }

                is ApiResponse.Failure -> {
                    showSnackbar(binding.root, it.errorMessage)
                    // A 403 answer means the driver is already online: only the label changes,
                    // while driverOnlineFlag and trip creation are left alone.
                    if (it.code == 403) {
                        Log.d("status", "Driver is already online")
                        binding.driverStatusTextView.text = "Moving.."
                    }
                }

                // Loading returns before the hide call below, so the text progress bar stays up
                // until a final answer.
                ApiResponse.Loading -> {
                    showTextProgressbar()
                    return@observe
                }
            }
            hideTextProgressbar()
        }
        // Last link of the start chain; success and failure only show a message, and the location
        // service keeps running either way.
        viewModel.startDriverTripResponse.observe(this) {
            if (!tripRequestSent) return@observe
            when (it) {
                is ApiResponse.Success -> {
                    showSnackbar(binding.root, "Trip started Successfully!")
                }

                is ApiResponse.Failure -> showSnackbar(binding.root, it.errorMessage)
                ApiResponse.Loading -> {
                    // Handle loading state if needed
                }
            }
        }
        // First link of the end chain: success resets the label and flag and goes on to close the
        // trip.
        viewModel.deleteOnlineDriverResponse.observe(this) {
            if (!tripRequestSent) return@observe
            when (it) {
                is ApiResponse.Success -> {
                    driverOnlineFlag = false
                    binding.driverStatusTextView.text = "Start"
                    endDriverTrip()
                }

                is ApiResponse.Failure -> {
                    showSnackbar(binding.root, it.errorMessage)
                }

                ApiResponse.Loading -> {
                    showTextProgressbar()
                    return@observe
                }
            }
            hideTextProgressbar()
        }
        // Only a successful trip end stops the location service; after a failure it keeps running,
        // although the label already reads Start.
        viewModel.endDriverTripResponse.observe(this) {
            if (!tripRequestSent) return@observe
            when (it) {
                is ApiResponse.Success -> {
                    showSnackbar(binding.root, "Trip completed Successfully!")
                    stopServiceFunc()
                }

                is ApiResponse.Failure -> showSnackbar(binding.root, it.errorMessage)
                ApiResponse.Loading -> {
                    // Handle loading state if needed
                }
            }
        }
        // Start button: a tap goes on only with network and location on and the label not already
        // in the moving state.
        binding.driverStatusTextView.setOnClickListener {
            if (!uiHelper.isNetworkAvailable(this)) {
                showSnackbar(binding.root, "You have no internet connection")
                return@setOnClickListener
            }
            if (!uiHelper.isLocationEnabled(this)) {
                showSnackbar(binding.root, "Please turn on your location")
                return@setOnClickListener
            }

            // State is compared by text, so these strings must match exactly the ones set by the
            // observers.
            if (binding.driverStatusTextView.text == "Moving..") {
                showSnackbar(binding.root, "Already in a moving state")
            } else {
                // check for permission
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // when permission granted
                    // check for background permission
                    if (SDK_INT >= Build.VERSION_CODES.Q) {
                        // if not granted permission we used else part
                        if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // Background access is missing, so the trip is not started; Grant only
                            // requests the permission, and the driver taps Start again afterwards.
                            val builder = AlertDialog.Builder(this)
                            builder.setTitle("Access Background Location")
                            builder.setMessage("Grant background location access to enable the sharing of your location even when the app is closed or not in use")
                            builder.setPositiveButton("Grant") { _, _ ->
                                requestBackgroundLocationPermission()
                            }
                            builder.create().show()


                        } else {
                            // when permission is granted
                            if (ContextCompat.checkSelfPermission(
                                    this,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // Reached on API 29 and up with both fine and background location
                                // granted.
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("Start your trip?")
                                builder.setPositiveButton("Yes") { _, _ ->
                                    starServiceFunc()
                                    // The online driver is created once, after the service
                                    // reports the first position after this Start; the last
                                    // trip's position is cleared so it is not taken for one.
                                    currentLatitude.value = null
                                    currentLongitude.value = null
                                    // A new observer receives the current value at once, so its
                                    // first call sees the null just set; positions arrive in later
                                    // calls.
                                    currentLatitude.observe(this, BackgroundLocationOnceObserver(this)::invoke)
                                }
                                builder.setNegativeButton("No") { dialogInterface, _ ->
                                    dialogInterface.cancel()
                                }
                                val dialog = builder.create()
                                dialog.show()
                            }

                        }
                    } else {
                        // Below API 29 there is no separate background permission, so fine
                        // location alone is enough to start.
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle("Start your trip?")
                        builder.setPositiveButton("Yes") { _, _ ->
                            starServiceFunc()
                            currentLatitude.value = null
                            currentLongitude.value = null
                            // Same start sequence as the API 29 branch, with
                            // FineLocationOnceObserver watching for the first position.
                            currentLatitude.observe(this, FineLocationOnceObserver(this)::invoke)
                        }
                        builder.setNegativeButton("No") { dialogInterface, _ ->
                            dialogInterface.cancel()
                        }
                        val dialog = builder.create()
                        dialog.show()
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // The rationale dialog is shown only when the system says one is due;
                        // otherwise the request goes out directly.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                            )
                        ) {
                            AlertDialog.Builder(this)
                                .setTitle("ACCESS LOCATION")
                                .setMessage("Location permission required")
                                .setPositiveButton("OK") { _, _ ->
                                    requestFineLocationPermission()
                                }
                                .create().show()

                        } else {
                            requestFineLocationPermission()
                        }
                    }
                }
            }
        }

        // End button: allowed only in the moving state and only with location permission, network
        // and location on; the end chain itself starts in deleteOnlineDriver.
        binding.endButton.setOnClickListener {
            if (binding.driverStatusTextView.text == "Start") {
                showSnackbar(binding.root, "You have not started your trip yet")
            } else {
                // check for permission
                if (!uiHelper.isHaveLocationPermission(this)) {
                    showSnackbar(binding.root, "Please give permission for location")
                    // Permission missing: the dialog's positive button hands over to
                    // LocationSettingsListener, and the end chain does not start.
                    uiHelper.showPositiveDialogWithListener(
                        context = this,
                        title = resources.getString(R.string.need_location),
                        message = resources.getString(R.string.location_content),
                        onPositiveButtonClick = LocationSettingsListener(this),
                        positiveText = "Turn On",
                        isFinishOnOutsideTouch = false
                    )
                } else {
                    if (!uiHelper.isNetworkAvailable(this)) {
                        showSnackbar(binding.root, "You have no internet connection")
                    } else {
                        if (!uiHelper.isLocationEnabled(this)) {
                            showSnackbar(binding.root, "Please turn on your location")
                        } else {
                            // Re-registered before the confirmation so positions keep arriving;
                            // endDriverTrip later sends the latest
                            // currentLatitude/currentLongitude as the finishing location.
                            registerLocationUpdateReceiver()
                            val builder = AlertDialog.Builder(this)
                            builder.setTitle("End your trip?")
                            builder.setPositiveButton("Yes") { _, _ ->
                                deleteOnlineDriver()
                            }
                            builder.setNegativeButton("No") { dialogInterface, _ ->
                                dialogInterface.cancel()
                            }
                            builder.create().show()
                        }
                    }
                }
            }
        }
    }

    /**
     * At launch, asks the server whether this driver already has an online record and restores the
     * screen from the answer: online means the moving state and a running service, and any failure
     * means Start and no service.
     */
    @SuppressLint("SetTextI18n")
    private fun checkDriverOnlineOrNot() {
        dataStoreViewModel.personID.observe(this) {
            if (it != null) {
                driverId = it
                // Drops every personID observer this activity holds, the one from refreshRouteID
                // too, so the online check is made only once per screen.
                dataStoreViewModel.personID.removeObservers(this@DriverActivity)
                viewModel.getOnlineDriverInfo(it, CheckDriverOnlineErrorHandler(this))
            } else {
                // No stored person: MainActivity is opened, and this activity is not finished
                // here.
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        // Not gated by tripRequestSent: a recreated screen gets the last answer again, and
        // starServiceFunc does not start a second service while one runs.
        viewModel.onlineDriverInfoResponse.observe(this) {
            when (it) {
                is ApiResponse.Success -> {
                    hideProgressBar()
                    driverOnlineFlag = true
                    binding.driverStatusTextView.text = "Moving.."
                    hideTextProgressbar()
                    starServiceFunc()
                }

                is ApiResponse.Failure -> {
                    hideProgressBar()
                    driverOnlineFlag = false
                    binding.driverStatusTextView.text = "Start"
                    hideTextProgressbar()
                    stopServiceFunc()
                }

                ApiResponse.Loading -> {
                    showProgressBar()
                }
            }
        }
    }

    /**
     * Opens the server's trip record once the online driver exists. The date uses dd/M/yyyy (day
     * padded, month not) and the time a 12-hour clock with AM/PM, both in the device locale;
     * startingLocation is "lat,lng", e.g. 12.5 and 77.25 give "12.5,77.25", or "null,null" before
     * any position.
     */
    private fun createDriverTrip() {
        val currentDate = SimpleDateFormat(
            "dd/M/yyyy",
            Locale.getDefault()
        ).format(Date())

        val startTime = SimpleDateFormat(
            "hh:mm:ss a",
            Locale.getDefault()
        ).format(Date())

        // Finishing fields stay empty here; endDriverTrip fills them under the same _id.
        val trip = Trip(
            _id = driverId!!,
            date = currentDate,
            finishingLocation = "",
            finishingTime = "",
            startingLocation = "${currentLatitude.value},${currentLongitude.value}",
            startingTime = startTime
        )

        viewModel.startDriverTrip(trip, object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                showSnackbar(
                    binding.root, "Error! $message"
                )
            }
        })
    }

    /**
     * Builds the online-driver record from the current position held as strings, with a one-entry
     * point list that begins the track. Needs adminId and driverId set, or !! throws.
     * tripRequestSent is set before the call so the answer observed in initObservers is acted on,
     * and its success leads on to createDriverTrip.
     */
    @SuppressLint("SetTextI18n")
    internal fun createOnlineDriver() {
        val locationPointsList =
            mutableListOf(
                LocationPoints(
                    currentLatitude.value.toString(), currentLongitude.value.toString()
                )
            )
        val onlineDriver = OnlineDriver(
            adminID = adminId!!,
            routeID = route._id,
            currentLatitude = currentLatitude.value.toString(),
            currentLongitude = currentLongitude.value.toString(),
            driverID = driverId!!,
            driverName = this.driverName,
            locationPointsList = locationPointsList,
            status = "Online"
        )
        tripRequestSent = true
        viewModel.createOnlineDriver(
            onlineDriver, object : CoroutinesErrorHandler {
                override fun onError(message: String) {
                    showSnackbar(
                        binding.root, "Error! $message"
                    )
                    hideTextProgressbar()
                }
            })
    }

    /**
     * Decodes the encoded polyline format: values alternate latitude and longitude, each a delta
     * on the previous point. Worked example: "A?" gives A=65, b=2, result 2, dlat 1, then "?"
     * gives 0, so one point (0.00001, 0.0); "@" (b=1) would give -1. An empty string yields an
     * empty list, and the input must hold whole latitude/longitude pairs.
     */
    internal fun decodePolyline(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 carries 5 bits, lowest group first; the 0x20 bit says
                // another group follows.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit is the sign: result 3 is odd, so (3 shr 1).inv() = -2; result 4 is even
            // and gives 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat

            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng

            // lat and lng keep summing across points, so each point is absolute, in degrees after
            // the division by 1E5.
            val p = LatLng(lat / 1E5, lng / 1E5)
            poly.add(p)
        }
        return poly
    }

    /**
     * Starts the end chain: deleteOnlineDriverResponse handles the answer, ends the trip and then
     * stops the service; the flag lets that answer through.
     */
    @SuppressLint("SetTextI18n")
    private fun deleteOnlineDriver() {
        tripRequestSent = true
        viewModel.deleteOnlineDriver(driverId!!, object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                showSnackbar(
                    binding.root, "Error! $message"
                )
                Log.e("err", message)
            }
        })
    }

    /**
     * Closes the trip opened by createDriverTrip under the same _id, filling only the finishing
     * time and the "lat,lng" finishing location; date and starting fields go out empty.
     */
    private fun endDriverTrip() {
        val endTime = SimpleDateFormat(
            "hh:mm:ss a",
            Locale.getDefault()
        ).format(Date())

        val trip = Trip(
            _id = driverId!!,
            date = "",
            finishingLocation = "${currentLatitude.value},${currentLongitude.value}",
            finishingTime = endTime,
            startingLocation = "",
            startingTime = "",
        )

        viewModel.endDriverTrip(trip, object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                showSnackbar(
                    binding.root, "Error! $message"
                )
            }
        })
    }


    /**
     * Yes sends the task to the background and finishes this activity; No only dismisses.
     */
    private fun exitDialogue() {
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle("Alert")
            .setMessage("Are you sure you want to close the app?")
            .setPositiveButton("Yes") { _, _ ->
                moveTaskToBack(true)
                finish()
            }
            .setNegativeButton("No", null)
            .show()
    }


    /**
     * Appends origin and destination as "lat,lng" query values plus driving mode to
     * Constants.directionsUrl; e.g. origin (1.5, 2.5) gives "origin=1.5,2.5". Coordinates go in
     * through Double.toString without URL encoding.
     */
    internal fun getDirectionURL(origin: LatLng, dest: LatLng): String {
        return Constants.directionsUrl + "?" +
                "origin=${origin.latitude},${origin.longitude}" +
                "&destination=${dest.latitude},${dest.longitude}" +
                "&sensor=false" +
                "&mode=driving" +
                "&key=YOUR_API_KEY"
    }

    /**
     * Information only: OK dismisses the dialog and nothing is retried.
     */
    private fun noInternetAlert() {
        AlertDialog.Builder(this)
            .setTitle("No Internet Connection")
            .setMessage("Please check your internet connection and try again.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { }
            .show()
    }

    /**
     * True only when the active network has a Wi-Fi, cellular or Ethernet transport; no active
     * network, no capabilities or any other transport count as offline. It checks for a link, not
     * whether a server answers.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val conn = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            conn.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            conn.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            conn.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }


    /**
     * Adds the profile and logout items from main_menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Profile opens a dialog with the route name (the text "null" if no route is loaded) and the
     * driver ID; logout is refused during a trip, otherwise it clears the stored data and returns
     * to MainActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.profile -> {
                val dialogFragment = ProfileDialogFragment(
                    routeName = route.routeName.toString(), driverId = driverId
                )
                dialogFragment.show(supportFragmentManager, "profile_dialog")
                true
            }

            R.id.logout -> {
                if (driverOnlineFlag) {
                    showSnackbar(binding.root, "Please end your trip first")
                    return true
                }
                dataStoreViewModel.deleteAllData()
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.fade_in, R.anim.fade_out
                )
                startActivity(Intent(this, MainActivity::class.java), options.toBundle())
                // Finishing after startActivity means back does not lead to the logged-out driver
                // screen.
                finish()
                true
            }

            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }


    /**
     * Untagged markers, such as the driver's own marker, return false so the map's default
     * handling runs; a tagged marker is taken as a stoppage, opens its user dialog and consumes
     * the click.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.tag == null) {
            return false
        }
        showCustomDialog(marker)
        return true
    }

    /**
     * Opens a dialog titled with the marker's title, requests the users at the stoppage whose ID
     * is the marker tag, and points userListHandler at a handler bound to this dialog's lists and
     * views; the answer arrives through the observer in initObservers.
     */
    private fun showCustomDialog(marker: Marker) {
        val goingUsersList: ArrayList<User> = ArrayList()
        val notGoingUsersList: ArrayList<User> = ArrayList()

        // Both window sides are WRAP_CONTENT, so the layout decides the dialog's size.
        val dialog = Dialog(this, com.google.android.material.R.style.ThemeOverlay_MaterialComponents)
        val window = dialog.window
        window?.setLayout(
            RecyclerView.LayoutParams.WRAP_CONTENT,  // Set the width
            RecyclerView.LayoutParams.WRAP_CONTENT   // Set the height
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_check_user_availability)

        // create and initialize components of layout
        val title: TextView = dialog.findViewById(R.id.title)
        val goingRecyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView1)
        val notGoingRecyclerView: RecyclerView = dialog.findViewById(R.id.recyclerView2)
        val goingLabel: TextView = dialog.findViewById(R.id.going)
        val notGoingLabel: TextView = dialog.findViewById(R.id.not_going)
        val okayText: TextView = dialog.findViewById(R.id.btnExit)

        title.text = marker.title
        okayText.setOnClickListener {
            dialog.cancel()
        }
        // Cancelling clears both lists. The users answer goes to the newest dialog's handler, so
        // the next marker's dialog does not show this stoppage's entries.
        dialog.setOnCancelListener {
            goingUsersList.clear()
            notGoingUsersList.clear()
        }
        dialog.show()

        // Observers
        adminViewModel.getAllUsersByStoppageID(
            adminId!!, marker.tag.toString(), object : CoroutinesErrorHandler {
                override fun onError(message: String) {
                    showSnackbar(
                        binding.root, "Error! $message"
                    )
                    Log.e("err:", message)
                }
            })
        // Set after the request is sent; from here on answers go to this dialog, and the earlier
        // dialog's handler receives none.
        userListHandler = UserListResponseHandler(
            goingUsersList, notGoingUsersList, goingRecyclerView, goingLabel, notGoingRecyclerView,
            notGoingLabel
        )
    }

    /**
     * LocalBroadcastManager adds a filter entry for each registration, so an earlier one is
     * removed first and each update reaches the receiver once.
     */
    private fun registerLocationUpdateReceiver() {
        val intentFilter = IntentFilter("ACTION_LOCATION_UPDATE")
        unregisterLocationUpdateReceiver()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(locationUpdateReceiver, intentFilter)
    }

    /**
     * LocalBroadcastManager ignores a receiver that is not registered, so this can be called at
     * any time.
     */
    private fun unregisterLocationUpdateReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationUpdateReceiver)
    }

    /**
     * Registers again on every resume; the unregister inside keeps it to one registration. Nothing
     * unregisters in onPause, so updates reach the activity in the background until onDestroy.
     */
    override fun onResume() {
        super.onResume()
        registerLocationUpdateReceiver()
    }

    /**
     * The receiver is removed here for good; stopServiceFunc also removes it when the service
     * stops.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterLocationUpdateReceiver()
    }

    /**
     * progressBar covers loading of driver info and route; textProgressbar is used while the
     * online-driver requests run.
     */
    private fun showProgressBar() {
        binding.progressBar.visible()
    }

    private fun hideProgressBar() {
        binding.progressBar.gone()
    }

    private fun showTextProgressbar() {
        binding.textProgressbar.visible()
    }

    private fun hideTextProgressbar() {
        binding.textProgressbar.gone()
    }


    /**
     * Requested separately from fine location; the answer returns under
     * MY_BACKGROUND_LOCATION_REQUEST.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestBackgroundLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            MY_BACKGROUND_LOCATION_REQUEST
        )
    }


    /**
     * The answer returns in onRequestPermissionsResult under MY_FINE_LOCATION_REQUEST.
     */
    private fun requestFineLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            MY_FINE_LOCATION_REQUEST
        )
    }

    /**
     * Once fine location is granted, API 29 and up request background location right after. The
     * background answer only shows a toast, and neither path starts a trip: the driver taps Start
     * again.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_FINE_LOCATION_REQUEST -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // after requesting permission we check here background permission
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (SDK_INT >= Build.VERSION_CODES.Q) {
                            requestBackgroundLocationPermission()
                        }
                    }
                } else {
                    Toast.makeText(this, "Access location permission denied", Toast.LENGTH_LONG)
                        .show()
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        // shouldShowRequestPermissionRationale returns false once the user has
                        // chosen not to be asked again, so the app's settings page is the
                        // remaining way to grant it.
                        startActivity(
                            Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", packageName, null))
                        )
                    }
                }
            }

            MY_BACKGROUND_LOCATION_REQUEST -> {
                // When permission is granted for background
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        Toast.makeText(
                            this, "Background location Permission Granted", Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        this, "Background location permission denied", Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Fetches the driver's info for every non-null personID and, on success, stores the route ID
     * and the name, then loads the route for the map.
     */
    private fun refreshRouteID() {
        dataStoreViewModel.personID.observe(this) {
            if (it != null) {
                viewModel.getDriverInfo(it, RefreshRouteErrorHandler(this))
            }
        }

        viewModel.driverInfoResponse.observe(this) {
            when (it) {
                is ApiResponse.Success -> {
                    // The route is loaded only after its ID has been saved; a driver with no route
                    // yet has none to save or show.
                    it.data.driverInfo.routeID?.let { routeID -> dataStoreViewModel.saveRouteID(routeID) }
                    driverName = it.data.driverInfo.driverName
                    // showDriverRoute reads the stored route ID back, so it runs after the save
                    // above.
                    showDriverRoute(binding.progressBar)
                }

                is ApiResponse.Failure -> {
                    hideProgressBar()
                }

                ApiResponse.Loading -> {
                    showProgressBar()
                }
            }
        }
    }

    /**
     * Reads the saved route ID from the data store and requests the route's details for each
     * non-null ID; RouteResponseHandler receives the answers along with the progress bar and this
     * activity.
     */
    private fun showDriverRoute(progressBar: RelativeLayout) {
        dataStoreViewModel.getRouteID()
        dataStoreViewModel.routeID.observe(this) {
            if (it != null) {
                routeViewModel.getRouteInfo(it, ShowDriverRouteErrorHandler(this, progressBar))
            }
        }
        routeViewModel.routeInfoResponse.observe(this, RouteResponseHandler(progressBar, this))
    }


    /**
     * Builds the service intent with the driver ID, the admin ID and the stoppages copied into an
     * ArrayList, which is serializable as an extra. The service starts only if none is running, so
     * a running service keeps the extras it was started with; re-registering lets its broadcasts
     * reach this screen.
     */
    private fun starServiceFunc() {
        mLocationService = LocationService()
        mServiceIntent = Intent(this, mLocationService.javaClass)
        mServiceIntent.putExtra("driverid",driverId)
        mServiceIntent.putExtra("adminid",adminId)
        mServiceIntent.putExtra("stoppagelist", ArrayList(stoppageList))
        if (!isMyServiceRunning(
                mLocationService.javaClass,
                this
            )
        ) {
            startService(mServiceIntent)
            registerLocationUpdateReceiver()


            Toast.makeText(this, "Background location service started", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Stops LocationService and unregisters the receiver only while the service runs; otherwise
     * nothing changes.
     */
    private fun stopServiceFunc() {
        mLocationService = LocationService()
        mServiceIntent = Intent(this, mLocationService.javaClass)
        if (isMyServiceRunning(
                mLocationService.javaClass,
                this
            )
        ) {
            stopService(mServiceIntent)
            unregisterLocationUpdateReceiver()
        }
    }

    /**
     * Matches the class name against the running services the system reports; on current Android
     * versions getRunningServices lists only the caller's own services, which is all this check
     * needs.
     */
    private fun isMyServiceRunning(serviceClass: Class<*>, mActivity: Activity): Boolean {
        val manager = mActivity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                Log.i("Service status", "Running")
                return true
            }
        }
        Log.i("Service status", "Not running")
        return false
    }

    /**
     * The request codes only need to differ so onRequestPermissionsResult can tell the two answers
     * apart.
     */
    companion object {
        private const val MY_BACKGROUND_LOCATION_REQUEST = 100
        private const val MY_FINE_LOCATION_REQUEST = 99
    }

}
