/*
 * Shows a user's route on a Google map and tracks the driver serving it. onViewCreated registers
 * LiveData observers, asks the DataStore view model for the stored person, admin, route and
 * stoppage ids, and fetches the map asynchronously. Once a stoppage id arrives, the route is
 * requested and the driver's recorded positions are plotted. While the fragment is resumed, a
 * main-thread Handler asks every 30 seconds for the online driver on the stored route, and the
 * replies go to handler classes built with this fragment. Distance and arrival time come from a
 * blocking Directions request run on the IO dispatcher.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.core.view.MenuHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.Constants
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentHomeUserBinding
import com.quanedex.vehicleservice.models.LocationPoints
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.quanedex.vehicleservice.ui.main.driver.helper.MarkerAnimationHelper
import com.quanedex.vehicleservice.ui.main.driver.interfaces.LatLngInterpolator
import com.quanedex.vehicleservice.ui.main.user.collection.MarkerCollection
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.quanedex.vehicleservice.viewmodels.DriverViewModel
import com.quanedex.vehicleservice.viewmodels.RouteViewModel
import com.quanedex.vehicleservice.viewmodels.UserViewModel
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt injects the view models, and the layout id passed to the generated base class is the view
 * this fragment inflates.
 */
@AndroidEntryPoint(Fragment::class)
class UserHomeFragment : Hilt_UserHomeFragment(R.layout.fragment_home_user) {
    internal val binding: FragmentHomeUserBinding by viewBinding(FragmentHomeUserBinding::bind)
    internal val userViewModel: UserViewModel by viewModels()
    private val driverViewModel: DriverViewModel by viewModels()
    private val routeViewModel: RouteViewModel by viewModels()
    internal val adminViewModel: AdminViewModel by viewModels()
    /**
     * Scoped to the activity, so the stored ids are shared with other fragments of the same
     * activity; the other view models belong to this fragment alone.
     */
    internal val dataStoreViewModel: DataStoreViewModel by activityViewModels()
    private val markerAnimationHelper = MarkerAnimationHelper()
    internal val googleMapHelper: GoogleMapHelper = GoogleMapHelper()
    /**
     * The instance created here is replaced in onViewCreated by the map fragment declared in the
     * layout.
     */
    internal var mapFragment: SupportMapFragment = SupportMapFragment.newInstance()
    /**
     * Null until the first driver position is shown; showOrAnimateMarker then creates it once and
     * only moves it afterwards.
     */
    private var currentPositionMarker: Marker? = null
    /**
     * Set only inside the getMapAsync callback; any read before that callback runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var googleMap: GoogleMap
    lateinit var mainHandler: Handler
    lateinit var progressBar: RelativeLayout
    internal var userInfo: User = User()
    internal var route: Route = Route()
    var userId: String? = null
    var stoppageId: String? = null
    var onlineDriverName = "Driver"
    var userStoppageLatitude: String? = null
    var userStoppageLongitude: String? = null
    var driversCurrentLatitude: String? = null
    var driversCurrentLongitude: String? = null
    var driverOnline = false
    /**
     * Observed in addDriversPreviousLocationsInMap; onDestroy empties the held list in place
     * rather than replacing it.
     */
    internal val driverLocationList = MutableLiveData<MutableList<LocationPoints>>()
    internal var stoppageName: String? = null


    /**
     * API 23 is required because isInternetAvailable reads ConnectivityManager.activeNetwork.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing connection only raises a dialog; the rest of the setup still runs.
        val connectionAvailable = isInternetAvailable(requireContext())
        if (!connectionAvailable){
            noInternetAlert()
        }

        progressBar = binding.progressBar
        // Created here so that onResume, which posts updateDriver to it, finds it initialised.
        mainHandler = Handler(Looper.getMainLooper())

        // Observers are registered before the id loads below are requested, so their results reach
        // the handlers.
        initObservers()

        dataStoreViewModel.getPersonID()
        dataStoreViewModel.getCreatorAdminID()
        dataStoreViewModel.getRouteID()
        dataStoreViewModel.getStoppageID()

        // The map fragment comes from the layout, and googleMap stays unset until this callback
        // fires.
        mapFragment = childFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment
        mapFragment.getMapAsync { map ->
            googleMap = map
        }


        val menuHost: MenuHost = requireActivity()
        // Tied to the view lifecycle, so the menu provider is removed when the view is destroyed.
        menuHost.addMenuProvider(
            UserHomeMenuProvider(this),
            viewLifecycleOwner,
            lifecycle.currentState
        )
    }

    private fun initObservers() {
        dataStoreViewModel.personID.observe(viewLifecycleOwner, UserIdSelectionHandler(this)::invoke)
        userViewModel.userInfoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // A user record with no route or stoppage yet has none to save.
                    response.data.userInfo.routeID?.let { dataStoreViewModel.saveRouteID(it) }
                    // A Success hides the progress bar whether or not either id was present.
                    response.data.userInfo.stoppageID?.let { dataStoreViewModel.saveStoppageID(it) }
                    binding.progressBar.gone()
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar("Error! ${response.errorMessage}")
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }

        // Nothing happens until a non-null stoppage id is stored; only then do route loading and
        // the plotting of past positions begin.
        dataStoreViewModel.stoppageID.observe(viewLifecycleOwner) {
            if (it != null) {
                stoppageId = it
                showDriverRoute()
                addDriversPreviousLocationsInMap()
            }
        }
        // The first check runs once the route id has loaded; the poll repeats it every 30 s.
        dataStoreViewModel.routeID.observe(viewLifecycleOwner) { checkDriverOnlineOrNot() }
        driverViewModel.onlineDriverInfoByRouteIDResponse.observe(
            viewLifecycleOwner, OnlineDriverResponseHandler(this)
        )
    }

    /** Function to show route of a particular driver with stoppages */
    private fun showDriverRoute() {
        // A null route id opens MainActivity instead of loading a route.
        dataStoreViewModel.routeID.observe(viewLifecycleOwner) {
            if (it != null) {
                routeViewModel.getRouteInfo(it, RouteErrorHandler(this))
            }else{
                startActivity(Intent(requireActivity(), MainActivity::class.java))
            }
        }
        // The route reply goes to RouteResponseHandler, while a failed request is passed to
        // RouteErrorHandler above.
        routeViewModel.routeInfoResponse.observe(viewLifecycleOwner, RouteResponseHandler(this))
    }

    /** Marks the driver's starting point and previously recorded positions on the map */
    private fun addDriversPreviousLocationsInMap() {
        // googleMap must already be set by the map callback, and a non-null list needs at least
        // one point, because element 0 is read as the starting point.
        driverLocationList.observe(viewLifecycleOwner) {
            if (it != null) {
                googleMap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            driverLocationList.value!![0].latitude.toDouble(),
                            driverLocationList.value!![0].longitude.toDouble()
                        )
                    ).title("Driver Starting Point")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                )
                // Every point gets a path marker, so the first point carries both the red start
                // marker and a path marker.
                for (i in driverLocationList.value!!.indices) {
                    googleMap.addMarker(googleMapHelper.getPathMarkerOptions(LatLng(driverLocationList.value!![i].latitude.toDouble(),
                        driverLocationList.value!![i].longitude.toDouble())))
                }
            }
        }
    }

    /**
     * The runnable reschedules itself after each check, so polling continues until removeCallbacks
     * is called in onPause or onDestroy.
     */
    private val updateDriver = object : Runnable {
        override fun run() {
            checkDriverOnlineOrNot()
            mainHandler.postDelayed(this, 30000L)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network means no connection.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // Only Wi-Fi, cellular or Ethernet transports count as connected.
        return if (capabilities == null) {
            false
        } else capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    private fun noInternetAlert() {

        val alertDialog = AlertDialog.Builder(requireContext())
        alertDialog.apply {
            setTitle("No Internet Connection")
            setMessage("Please check your internet connection and try again.")
            setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            // The dismiss listener does nothing, so closing the dialog leaves the screen as it is.
            setOnDismissListener { }
            show()
        }

    }

    /** Animate Marker Start */
    internal fun showOrAnimateMarker(location: LatLng) {
        // The title uses onlineDriverName as it is on the first call; later calls move the marker
        // without changing its title.
        if (currentPositionMarker == null) {
            currentPositionMarker = googleMap.addMarker(
                googleMapHelper.getDriverMarkerOptions(location)
                    .title("Name: $onlineDriverName")
            )
        } else {
            // Moves the existing marker to the new position along a spherical interpolation
            // instead of jumping there.
            markerAnimationHelper.animateMarkerToGB(
                currentPositionMarker!!,
                location,
                LatLngInterpolator.Spherical()
            )
        }
    }

    /** Decodes an encoded polyline string into coordinates */
    internal fun decodePolyline(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        // Each pass reads one latitude delta and then one longitude delta, so a string that ends
        // partway through a value makes encoded[index++] throw StringIndexOutOfBoundsException.
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Subtracting 63 gives a chunk whose low five bits carry data; a set 0x20 bit
                // means another chunk follows.
                b = encoded[index++].code - 63
                // Chunks arrive least significant first, so each one is shifted five bits higher
                // than the one before.
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The low bit is the sign: for example 'A' (65) gives b = 2 and result 2, so dlat = 1,
            // while '@' (64) gives result 1, which is odd, so dlat = (0).inv() = -1.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // The values are deltas, so every point is the running sum of all deltas read so far.
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // The integers are degrees times 100000; the string "A@" therefore decodes to a single
            // point (0.00001, -0.00001).
            val p = LatLng(
                lat.toDouble() / 1E5, lng.toDouble() / 1E5
            )
            poly.add(p)
        }
        return poly
    }

    internal fun getDirectionURL(origin: LatLng, dest: LatLng): String {
        // For example, origin (1.5, 2.0) and destination (3.0, 4.0) produce
        // "?origin=1.5,2.0&destination=3.0,4.0" followed by the driving mode and key parameters.
        return Constants.directionsUrl + "?origin=" +
                origin.latitude + "," + origin.longitude + "&destination=" + dest.latitude + "," + dest.longitude +
                "&sensor=false&mode=driving&key=" + "YOUR_API_KEY"
    }

    private fun getDistanceAndTime(lat1:Double, lng1:Double, lat2:Double, lng2:Double): List<String> {

        // The request runs on a worker thread; the caller, itself off the main thread, waits for
        // it to finish
        var urlString = Constants.directionsUrl + "?origin="+lat1+","+lng1+"&destination="+
                lat2+","+lng2+"&sensor=false&units=metric&mode=driving&key=YOUR_API_KEY"
        // Filled by the worker thread and read only after join returns.
        var parsedDistance = mutableListOf<String>()

        val thread = Thread(Runnable {
            var connection: HttpURLConnection? = null
            try {
                val url = URL(urlString)
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                val inputStream = BufferedInputStream(connection.inputStream)
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                var line: String?
                val stringBuilder = StringBuilder()
                bufferedReader.use {
                    while ((it.readLine().also { line = it }) != null) {
                        stringBuilder.append(line)
                    }
                }
                val response = stringBuilder.toString()
                val jsonObject = JSONObject(response)
                // Only the first route and its first leg are read; a reply with no routes throws
                // JSONException, which the catch below takes.
                val array = jsonObject.getJSONArray("routes")
                val routes = array.getJSONObject(0)
                val legs = routes.getJSONArray("legs")
                val steps = legs.getJSONObject(0)
                val duration = steps.getJSONObject("duration")
                val distance = steps.getJSONObject("distance")
                // Distance goes in first and duration second, so callers read index 0 as distance
                // and index 1 as time.
                parsedDistance.add(distance.getString("text"))
                parsedDistance.add(duration.getString("text"))

            } catch (e: ProtocolException) {
                // A failure is only printed; if it happens before the first add, an empty list is
                // returned.
                e.printStackTrace()
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                connection?.disconnect()
            }
        })
        thread.start()
        try {
            // Blocks the calling thread until the worker finishes; if interrupted, the list is
            // returned as it stands at that moment.
            thread.join()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return parsedDistance
    }

    private fun distanceInMeter(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        // One slot is enough, since distanceBetween writes the distance in metres to index 0 and
        // adds bearings only when the array is longer.
        var results = FloatArray(1)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0]
    }

    @SuppressLint("SetTextI18n")
    internal fun setRemainingDistanceAndTime(){
        /**Set Remaing Distance and Tiem*/
        // The request waits off the main thread; the texts are set back on it while the view lasts.
        viewLifecycleOwner.lifecycleScope.launch {
            // Running on the IO dispatcher keeps the blocking join in getDistanceAndTime off the
            // main thread.
            val distance = withContext(Dispatchers.IO) {
                getDistanceAndTime(
                    driversCurrentLatitude!!.toDouble(),
                    driversCurrentLongitude!!.toDouble(),
                    userStoppageLatitude!!.toDouble(),
                    userStoppageLongitude!!.toDouble()
                )
            }
            // An empty result leaves both texts showing their previous values.
            if (distance.isNotEmpty()) {
                binding.arrivalTime.text =
                    "Arrival Time: " + distance[1]
                binding.remainingDistance.text = "Distance From Your Stoppage:  " + distance[0]
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Polling begins at once on resume, then repeats every 30 s through updateDriver.
        mainHandler.post(updateDriver)
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the fragment is not in the foreground.
        mainHandler.removeCallbacks(updateDriver)
    }

    override fun onDestroy() {
        super.onDestroy()
        driverLocationList.value?.clear()
        MarkerCollection.clearMarkers()
        // Also removed here, so no pending check outlives the fragment.
        mainHandler.removeCallbacks(updateDriver)
    }

    @SuppressLint("SetTextI18n")
    private fun checkDriverOnlineOrNot() {
        // Each poll asks once for the stored route; the answer's observer is set in initObservers.
        val routeID = dataStoreViewModel.routeID.value
        // Without a stored route id this round sends no request, and the next tick tries again.
        if (routeID != null) {
            driverViewModel.getOnlineDriverInfoByRouteID(
                routeID,
                DriverCheckErrorHandler(this)
            )
        }
    }

}
