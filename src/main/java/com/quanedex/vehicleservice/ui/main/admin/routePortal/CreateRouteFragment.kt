/*
 * Lets the user build a route by picking stoppages on a full-screen map dialog, reordering them by
 * dragging in a list, previewing driving directions between them, and submitting the route through
 * RouteViewModel under the person ID from DataStoreViewModel. A fused location callback keeps the
 * current position in currentLatitude and currentLongitude. The pick dialog reads that position,
 * and map taps fill lat, lng and the address field. addStoppageToList turns those values into a
 * Stoppage in stoppageList and resubmits that list to the adapter. The preview requests directions
 * for each pair of consecutive stoppages on worker threads and posts the decoded polylines back to
 * the main thread. The stored position stays 0.0 until the first fix arrives, and the pick dialog
 * refuses to open until then.
 */
package com.quanedex.vehicleservice.ui.main.admin.routePortal

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.Constants
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentCreateRouteBinding
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.Stoppage
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.quanedex.vehicleservice.ui.main.driver.helper.UiHelper
import com.quanedex.vehicleservice.ui.main.driver.interfaces.IPositiveNegativeListener
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.quanedex.vehicleservice.viewmodels.RouteViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

@AndroidEntryPoint(Fragment::class)
class CreateRouteFragment : Hilt_CreateRouteFragment(R.layout.fragment_create_route) {
    private val dataStoreViewModel: DataStoreViewModel by activityViewModels()
    private val routeViewModel: RouteViewModel by viewModels()
    private val binding by viewBinding(FragmentCreateRouteBinding::bind)
    private lateinit var layout: LinearLayout
    /**
     * Assigned asynchronously by the pick dialog's getMapAsync in onViewCreated. Being lateinit,
     * any use before that callback fires throws UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Reassigned each time a review dialog's map becomes ready. fetchDirections reads it through
     * the fragment reference when it draws a polyline.
     */
    private lateinit var googleMapForRoute: GoogleMap
    private lateinit var geocoder: Geocoder
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationProviderClient: FusedLocationProviderClient
    private val uiHelper = UiHelper()
    /**
     * 0.0 here means no location fix has arrived yet. createRoute and addStoppageToList both test
     * for that value.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    lateinit var route: Route
    lateinit var recyclerviewAdapter: StoppageAdapter
    /**
     * The working list of stoppages that is sent in the Route. It is replaced by a copy of the
     * adapter's list in addStoppageToList and reordered in place while dragging.
     */
    var stoppageList = mutableListOf<Stoppage>()

    /**
     * Coordinates of the last map tap, kept as strings. An empty string means no pin has been
     * placed. All three are cleared after each stoppage is added.
     */
    private var lat = ""
    private var lng = ""
    private var address = ""


    /**
     * Builds the stoppage-picking dialog and its map once, and every "add stoppage" click reuses
     * them. This method also starts location updates and wires the create button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layout = binding.linearLayout
        // Starts loading the person ID into the personID LiveData, which the create button
        // observes later.
        dataStoreViewModel.getPersonID()
        // Only attaches the drag helper here. The adapter is set on the RecyclerView when a
        // stoppage is added.
        setuprecyclerview()
        recyclerviewAdapter = StoppageAdapter(::deleteStoppage)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_map)
        dialog.setCancelable(true)
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // Starts from the dialog's current window attributes so that only the width and height
        // change to full screen.
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = lp
        val mapView = dialog.findViewById<MapView>(R.id.mapView)
        // A MapView inside a dialog does not get lifecycle calls on its own. Forwarding onCreate
        // and onResume here lets the map render when the dialog is shown.
        mapView.onCreate(dialog.onSaveInstanceState())
        mapView.onResume()
        mapView.getMapAsync { googleMap = it }

        geocoder = Geocoder(requireContext(), Locale.getDefault())

        createLocationCallback()

        // getting fused and (google play service) location provider client
        locationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // The interval and priority of updates come from UiHelper's location request.
        locationRequest = uiHelper.getLocationRequest()

        // Checking google play service is available or not.
        if (!uiHelper.isPlayServicesAvailable(requireContext())) {
            // Fused location needs Play Services, so without it the hosting activity is closed.
            requireView().showSnackbar("Play Services did not installed!")
            requireActivity().finish()
        } else {
            // assuring that we have all the permissions that we needed
            requestLocationUpdate()
        }
        binding.addStoppageMap.setOnClickListener{
            createRoute(dialog,mapView)
        }
        binding.reviewRoute.setOnClickListener {
            reviewRoute(dialog)
        }

        // The answer to each create is observed once per view; the button only sends it.
        routeViewModel.createRouteResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar("Route is created Successfully")
                    findNavController().popBackStack()
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar(response.errorMessage)
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }

        // Checks run in order: the route name, then at least one stoppage, then a non-null person
        // ID.
        binding.btnCreateRoute.setOnClickListener{
            val etNickname = binding.etNickname
            if (checkInfos(etNickname)) {
                if (stoppageList.isNotEmpty()) {
                    for (i in stoppageList.indices) {
                        Log.e(TAG, stoppageList[i].name!!)
                    }
                    // LiveData hands a value it already holds to a new observer at once, so the
                    // create call can fire right away. The observer is removed at the first
                    // non-null ID, so one click leads to one create call.
                    dataStoreViewModel.personID.observe(viewLifecycleOwner) {
                        if (it != null) {
                            dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                            // The Route takes stoppageList itself, in its current dragged order.
                            val route = Route(
                                null,
                                binding.etNickname.text.toString(),
                                it,
                                stoppageList,
                            )
                            routeViewModel.createRoute(
                                route,
                                object : CoroutinesErrorHandler {
                                    override fun onError(message: String) {
                                        // The nullable view avoids an exception if the error
                                        // arrives after the fragment's view is gone.
                                        view?.showSnackbar("Error! $message")
                                        Log.e("err:", message)
                                    }
                                },
                            )
                        }
                    }
                } else {
                    requireView().showSnackbar("No stoppage added!")
                }
            } else {
                requireView().showSnackbar("Route Name is missing!")
            }

        }
    }




    private fun setuprecyclerview() {
        itemTouchHelper.attachToRecyclerView(binding.stoppageRecyclerView)
    }

    /**
     * Receives the row's item through the adapter callback. List.remove drops the first element
     * equal to it, then the list is submitted again and all rows are rebound.
     */
    private fun deleteStoppage(stoppage: Stoppage) {
        stoppageList.remove(stoppage)
        recyclerviewAdapter.differ.submitList(stoppageList)
        recyclerviewAdapter.notifyDataSetChanged()
    }
    private fun checkInfos(nickname: TextInputEditText): Boolean {
        // Creating the route goes ahead only when this returns true. The message string is handed
        // to the helper along with the field.
        return nickname.isNullorEmpty("Please enter a route name")
    }

    /**
     * Opens a new preview dialog on each call. It places a marker per stoppage and draws a
     * directions polyline between each pair of neighbours, then centres on the first stoppage.
     */
    private fun reviewRoute(dialog: Dialog) {
        if (stoppageList.isNotEmpty()) {
            val dialogJourney = Dialog(requireContext(), android.R.style.Theme_Dialog)
            dialogJourney.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogJourney.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogJourney.setContentView(R.layout.dialog_map_show_route)
            dialogJourney.setCancelable(true)
            dialogJourney.show()
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialogJourney.window!!.attributes)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT

            dialogJourney.window!!.attributes = lp
            val mapViewForRoute = dialogJourney.findViewById<MapView>(R.id.mapView)
            // Lifecycle calls are forwarded to this MapView for the same reason as the pick
            // dialog's map.
            mapViewForRoute.onCreate(dialogJourney.onSaveInstanceState())
            mapViewForRoute.onResume()
            // Coordinates are stored as strings made by Double.toString in addStoppageToList and
            // are parsed back here.
            val startingPoint = LatLng(
                stoppageList[0].latitude!!.toDouble(),
                stoppageList[0].longitude!!.toDouble()
            )
            val locations = mutableListOf<LatLng>()
            val location_titles = mutableListOf<String>()
            for (i in stoppageList) {
                locations.add(
                    LatLng(
                        i.latitude!!.toDouble(),
                        i.longitude!!.toDouble()
                    )
                )
                location_titles.add(i.name!!)
            }
            // This callback runs on the main thread once the preview map is ready, so markers can
            // be added directly.
            mapViewForRoute.getMapAsync(OnMapReadyCallback { googleMapForRoute = it
                // With stoppages A, B and C, i runs over 0 and 1. That places markers A and B and
                // requests A→B and B→C. C's marker is added after the loop.
                for (i in 0 until locations.size - 1) {
                    googleMapForRoute.addMarker(
                        MarkerOptions().position(locations[i])
                            .title(location_titles[i])
                    )

                    val url = getDirectionURL(locations[i], locations[i + 1])
                    // A new single-thread executor is created for each segment, so requests run
                    // concurrently and their polylines can arrive in any order; each one's thread
                    // ends once its request is done.
                    val executor: ExecutorService = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute {
                        fetchDirections(url,this,handler)
                    }
                    executor.shutdown()


                }
                // The loop stops before the last index, so the last stoppage gets its marker here.
                // With a single stoppage the loop does nothing and only this marker appears.
                googleMapForRoute.addMarker(
                    MarkerOptions().position(locations[locations.size - 1])
                        .title(location_titles[locations.size - 1])
                )
                // Zoom level 10 is centred on the first stoppage, not on the bounds of all
                // stoppages.
                googleMapForRoute.animateCamera(CameraUpdateFactory.newLatLngZoom(startingPoint, 10f))
            })
        } else {
            requireView().showSnackbar("You haven't added any stoppage")
        }
    }

    private fun getDirectionURL(origin: LatLng, dest: LatLng): String {
        // Origin and destination go in as "latitude,longitude" pairs in decimal. For example,
        // origin (12.5, 77.25) becomes origin=12.5,77.25, and driving mode is fixed.
        return "${Constants.directionsUrl}?origin=${origin.latitude},${origin.longitude}&destination=${dest.latitude},${dest.longitude
        }&sensor=false&mode=driving&key=YOUR_MAPS_API_KEY"
    }

    // Requests location updates, asking for the permission first if needed
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate() {
        // Without permission this asks for it and returns. onRequestPermissionsResult calls this
        // method again once the permission is granted.
        if (!uiHelper.isHaveLocationPermission(requireContext())) {
            requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
            return
        } else if (!uiHelper.isLocationProviderEnabled(requireContext())) {
            // If the location provider is off, this shows a dialog, and the code still goes on to
            // request updates below. The positive button opens the system location settings.
            uiHelper.showPositiveDialogWithListener(
                requireContext(),
                resources.getString(R.string.need_location),
                resources.getString(R.string.location_content),
                object : IPositiveNegativeListener {

                    override fun onPositive() {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }

                    override fun onNegative() {
                        super.onNegative()
                    }
                },
                "Turn On",
                false
            )
        }

        // Looper.myLooper gives the looper of the calling thread. The callers shown run on the
        // main thread, so fixes arrive there.
        locationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper(),
        )
    }

    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)

                // A result without a last location leaves the stored position unchanged.
                if (locationResult.lastLocation == null) return
                val latitude = LatLng(locationResult.lastLocation!!.latitude, locationResult.lastLocation!!.longitude)
                Log.e("Current Location", "${latitude.latitude} , " + latitude.longitude)
                currentLatitude = latitude.latitude
                currentLongitude = latitude.longitude
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // -1 and 0 are PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED. A denial closes
        // the activity, and a grant retries requestLocationUpdate.
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // If request is cancelled, the result arrays are empty.
                when {
                    grantResults.isEmpty() -> {}
                    grantResults[0] == -1 -> {
                        requireView().showSnackbar("Location Permission denied")
                        requireActivity().finish()
                    }
                    grantResults[0] == 0 -> requestLocationUpdate()
                }
                return
            }
            // Add other 'when' lines to check for other
            // permissions this app might request.
            else -> {
                // Ignore all other requests.
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Updates stop whenever the fragment pauses. They start again only when
        // requestLocationUpdate runs, for example from createRoute.
        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Checks permission, network and whether location is on, in that order, and shows a snackbar
     * at the first one that fails. It calls requestLocationUpdate on each click, which restarts
     * updates after a pause.
     */
    private fun createRoute(dialog: Dialog,mapView: MapView) {
        // Show the dialog.
        fun openMapPicker() {
            if (uiHelper.isHaveLocationPermission(requireContext())) {
                if (uiHelper.isNetworkAvailable(requireContext())) {
                    if (uiHelper.isLocationEnabled(requireContext())) {
                        requestLocationUpdate()
                        // getting current location getting from above
                        if (currentLatitude == 0.0) {
                            requireView().showSnackbar("Getting your current location..")
                        } else {
                            dialog.show()
                            // The dialog is reused, so the address and markers left from the
                            // previous pick are cleared first.
                            dialog.findViewById<TextInputEditText>(R.id.et_address).text?.clear()
                            googleMap.clear()
                            googleMap.addMarker(
                                MarkerOptions().position(
                                    LatLng(
                                        currentLatitude,
                                        currentLongitude
                                    )
                                )
                            )
                            googleMap.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(
                                        currentLatitude,
                                        currentLongitude
                                    ), 14F
                                )
                            )
                            // Setting the listener again on each opening replaces the previous
                            // one. Each tap moves the single marker, tries to fill the address and
                            // records the pin.
                            googleMap.setOnMapClickListener { latLng ->
                                googleMap.clear()
                                googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                                googleMap.addMarker(
                                    MarkerOptions().position(
                                        LatLng(
                                            latLng.latitude,
                                            latLng.longitude
                                        )
                                    )
                                )
                                try {
                                    // Asks for at most one address. An IOException leaves the
                                    // address field as it was, but lat and lng below are still
                                    // recorded.
                                    val addresses: List<Address?>? =
                                        geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                                    if (!addresses.isNullOrEmpty() && addresses[0] != null) {
                                        dialog.findViewById<TextInputEditText>(R.id.et_address)
                                            .setText(addresses[0]!!.getAddressLine(0))
                                    }

                                    // Show the full address
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                                lat = latLng.latitude.toString()
                                lng = latLng.longitude.toString()
                            }
                            // The click listener is replaced each time the dialog opens, so a Done
                            // press adds one stoppage.
                            val done: MaterialButton = dialog.findViewById(R.id.done_btn)
                            done.setOnClickListener {
                                addStoppageToList(dialog,mapView)
                            }
                        }
                    } else {
                        requireView().showSnackbar("Please turn on your location")
                    }
                } else {
                    requireView().showSnackbar("You have no internet connection")
                }
            } else {
                requireView().showSnackbar("Please give permission for location")
            }
        }
        openMapPicker()
    }

    /**
     * The typed address is required. A pin or a current fix is also required. For example, with no
     * tap and a fix of (12.9, 77.6), the stoppage gets lat "12.9" and lng "77.6".
     */
    private fun addStoppageToList(dialog: Dialog,mapView: MapView) {
        // Handle done button click event.
        val typedAddress = dialog.findViewById<TextInputEditText>(R.id.et_address).text.toString().trim()
        if (typedAddress.isEmpty()) {
            mapView.showSnackbar("Address is missing!")
        } else if (lat.isEmpty() && currentLatitude == 0.0) {
            mapView.showSnackbar("Please pin your location first")
        } else {
            // Copies the adapter's current list into a new mutable list, so the append below does
            // not change the list the adapter holds.
            stoppageList = recyclerviewAdapter.differ.currentList.toMutableList()
            if (lat.isEmpty() && lng.isEmpty()) {
                lat = currentLatitude.toString()
                lng = currentLongitude.toString()
            }
            address = dialog.findViewById<TextInputEditText>(R.id.et_address).text.toString().trim()
            stoppageList.add(Stoppage(null, lat, lng, address))

            // The pin and address are reset so that the next pick starts with no pin.
            dialog.cancel()
            address = ""
            lng = ""
            lat = ""
            recyclerviewAdapter.differ.submitList(stoppageList)
            // The adapter is set on each add. The first add is what attaches it to the
            // RecyclerView.
            binding.stoppageRecyclerView.adapter = recyclerviewAdapter
        }
    }




    /**
     * Decodes the polyline text format returned by the directions service. Each value is built
     * from 5-bit chunks taken as the character code minus 63, and the 0x20 bit marks that more
     * chunks follow. The lowest bit of the result gives the sign. Values are deltas added to
     * running totals and scaled by 1e5.
     */
    private fun decodePolyline(encoded: String): List<LatLng> {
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
                // If the text ends in the middle of a value, this indexing throws. fetchDirections
                // catches it with its general Exception handler.
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // A result of 3 is odd, so it becomes (3 shr 1).inv() = -2, while 4 becomes 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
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

            // A running total of 123456 becomes 1.23456 degrees.
            val p = LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5)
            poly.add(p)
        }

        return poly
    }

    /**
     * Created lazily on first use by setuprecyclerview. Dragging is allowed in all four
     * directions, and the swipe flags are 0, so swiping is off.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        val simpleItemTouchCallback =
            object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                0,
            ) {

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition
                    val toPosition = target.adapterPosition

                    // move item in `fromPosition` to `toPosition` in adapter.
                    if (fromPosition < toPosition) {
                        // Moving from 0 to 2 in [A, B, C] swaps (0,1) and then (1,2), which gives
                        // [B, C, A]. The others shift by one rather than trading places with the
                        // dragged item.
                        for (i in fromPosition until toPosition) {
                            Collections.swap(stoppageList, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo toPosition + 1) {
                            Collections.swap(stoppageList, i, i - 1)
                        }
                    }
                    // Only the two positions are reported here. The full rebind happens in
                    // clearView when the drag ends.
                    recyclerviewAdapter.notifyItemMoved(fromPosition, toPosition)
                    return true
                }

                // Left empty because no swipe direction is enabled.
                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int,
                ) {
                }
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                        // Enlarge and fade the dragged item
                        viewHolder?.itemView?.scaleY = 1.3f
                        viewHolder?.itemView?.alpha = 0.7f
                    }
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    // Reset the scale and alpha of the item when the drag is finished
                    viewHolder.itemView.apply {
                        scaleY = 1f
                        alpha = 1f
                    }
                    // The rows are bound again so that their numbers follow the new order.
                    recyclerviewAdapter.notifyDataSetChanged()

                }
            }

        ItemTouchHelper(simpleItemTouchCallback)
    }


    companion object {

        // Request code for the fine location permission request.
        private const val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1100
        /**
         * Runs on an executor thread. It takes the first route's first leg and joins the decoded
         * points of all its steps into one path. If parsing fails, an empty result is still
         * posted.
         */
        private fun fetchDirections(url: String, fragment: CreateRouteFragment, handler: Handler) {
            val client = OkHttpClient()
            val request = Request.Builder().url(url).build()
            // This blocking call runs on the executor thread, not the main thread. After a network
            // failure nothing is posted for that segment.
            val responseData = try {
                client.newCall(request).execute().body!!.string()
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            // Holds at most one path, because only one is ever added below.
            val result = ArrayList<ArrayList<LatLng>>()
            try {
                val respObj = Gson().fromJson(responseData, GoogleMapHelper.MapData::class.java)
                val path = ArrayList<LatLng>()
                for (i in 0 until respObj.routes[0].legs[0].steps.size) {
                    path.addAll(fragment.decodePolyline(respObj.routes[0].legs[0].steps[i].polyline.points))
                }
                result.add(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Map objects must be used on the main thread, so drawing is posted there.
            // fragment.googleMapForRoute is read when the block runs, which gives the map from the
            // most recently opened preview.
            handler.post { addRoutePolyline(result, googleMapForRoute = fragment.googleMapForRoute) }
        }
        private fun addRoutePolyline(result: ArrayList<ArrayList<LatLng>>, googleMapForRoute: GoogleMap) {
            val lineOptions = PolylineOptions()
            for (i in result.indices) {
                // Picks a random value from the range and adds Color.GREEN to get the line colour,
                // so each segment's colour is random and varies between segments.
                val randomColor = (10000..500000).shuffled().last() + Color.GREEN
                lineOptions.addAll(result[i])
                lineOptions.width(15f)
                lineOptions.color(randomColor)
                lineOptions.geodesic(true)
            }
            googleMapForRoute.addPolyline(lineOptions)
        }


    }


}
