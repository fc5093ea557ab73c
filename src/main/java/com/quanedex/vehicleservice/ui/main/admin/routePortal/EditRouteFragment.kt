/*
 * Edits one route received through the previous back-stack entry's saved state: it can be renamed,
 * its stops added on a map, deleted or dragged into a new order, the driving path between them
 * previewed, and then the route updated or deleted through RouteViewModel. onViewCreated copies
 * the route's stops into stoppageList, which backs the StoppageAdapter, builds one map dialog that
 * every Add Stoppage press reuses, and starts location updates that keep the current fix in
 * currentLatitude and currentLongitude. Button listeners call companion helpers that take the
 * fragment as an argument and work directly on its private state. The preview fetches Directions
 * for each pair of neighbouring stops on background threads, decodes the encoded polylines and
 * draws them on the main thread. Update and delete results come back through LiveData observers,
 * which pop the back stack on success.
 */
package com.quanedex.vehicleservice.ui.main.admin.routePortal

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.TAG
import com.quanedex.vehicleservice.common.utils.Constants
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentEditRouteBinding
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.Stoppage
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.quanedex.vehicleservice.ui.main.driver.helper.UiHelper
import com.quanedex.vehicleservice.ui.main.driver.interfaces.IPositiveNegativeListener
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.RouteViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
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
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

@AndroidEntryPoint(Fragment::class)
class EditRouteFragment : Hilt_EditRouteFragment(R.layout.fragment_edit_route) {
    private val binding by viewBinding { FragmentEditRouteBinding.bind(it) }
    private val uiHelper = UiHelper()
    /**
     * Set in onViewCreated before requestLocationUpdate first runs; onPause also needs both the
     * client and the callback, so they must exist before the fragment can pause.
     */
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationProviderClient: FusedLocationProviderClient
    /**
     * Latest fix from locationCallback. 0.0 means no fix has arrived yet, and
     * showAddStoppageDialog refuses to open the map while currentLatitude is 0.0.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    /**
     * Replaced in onViewCreated by the route from the back stack; updateRouteFromForm changes its
     * name and stop list in place and sends this same object.
     */
    private var route = Route()
    /**
     * Position pinned in the current Add Stoppage dialog, kept as text. Empty means nothing is
     * pinned, so Done falls back to the current fix; both are reset to empty after each added
     * stop.
     */
    private var lat = ""
    private var lng = ""
    private lateinit var googleMap: GoogleMap
    private lateinit var geocoder: Geocoder
    /**
     * Scratch value for the stop name being added; it only lives between the Done press and the
     * reset that follows.
     */
    private var address = ""
    /**
     * One list object shared by the adapter's differ and, on update, by route.stoppageList, so
     * every add, delete and drag edits what Update sends.
     */
    var stoppageList: MutableList<Stoppage> = mutableListOf()
    lateinit var recyclerviewAdapter: StoppageAdapter
    private val routeViewModel: RouteViewModel by viewModels()
    /**
     * Set by setupRouteMap before any Directions request starts, so every polyline posted back by
     * fetchDirections finds it assigned.
     */
    private lateinit var googleMapForRoute: GoogleMap
    private var layout: LinearLayout? = null
    /**
     * Drag is allowed in all four directions, but the swipe flags are 0, so rows cannot be swiped
     * away and onSwiped has nothing to do.
     */
    private val itemTouchHelper by lazy {
        val simpleItemTouchCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
            0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The dragged item is moved one slot at a time, so the others keep their order.
                // For example, [A, B, C] with from 0 and to 2 becomes [B, A, C] and then [B, C,
                // A].
                val from = viewHolder.adapterPosition
                val to = target.adapterPosition

                if (from < to) {
                    for (i in from until to) {
                        Collections.swap(stoppageList, i, i + 1)
                    }
                } else {
                    for (i in from downTo to + 1) {
                        Collections.swap(stoppageList, i, i - 1)
                    }
                }
                recyclerviewAdapter.notifyItemMoved(from, to)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            // The row being dragged is stretched and faded; clearView puts both values back when
            // the drag ends.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder?.itemView?.scaleY = 1.3f
                    viewHolder?.itemView?.alpha = 0.7f
                }
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.scaleY = 1.0f
                viewHolder.itemView.alpha = 1.0f
                // The rows are bound again so that their numbers follow the new order.
                recyclerviewAdapter.notifyDataSetChanged()
            }
        }
        ItemTouchHelper(simpleItemTouchCallback)
    }

    /**
     * initObservers runs first so the update and delete results are watched for the lifetime of
     * the view, before any button can start a request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        // Precondition: the previous destination must have stored a Route under "route", or the !!
        // throws and the screen cannot open.
        route = requireView().findNavController().previousBackStackEntry?.savedStateHandle?.get<Route>("route")!!
        // A mutable copy: adding, deleting and reordering stops change it, and Update sends it
        // as route.stoppageList.
        stoppageList = route.stoppageList.toMutableList()
        binding.etRouteName.setText(route.routeName)
        layout = binding.linearLayout
        itemTouchHelper.attachToRecyclerView(binding.stoppageRecyclerView)
        //Set adapter
        recyclerviewAdapter = StoppageAdapter(::deleteStoppage)
        recyclerviewAdapter.differ.submitList(stoppageList)
        binding.stoppageRecyclerView.adapter = recyclerviewAdapter
        //1. show google map on dialog
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_map)
        dialog.setCancelable(true)
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window!!.attributes = lp
        val mapView = dialog.findViewById<MapView>(R.id.mapView)
        // A MapView inside a dialog gets no lifecycle calls of its own, so onCreate and onResume
        // are forwarded by hand to make it render.
        mapView.onCreate(dialog.onSaveInstanceState())
        mapView.onResume()
        // googleMap is assigned only when this callback runs; showAddStoppageDialog draws on it
        // and relies on that having happened.
        mapView.getMapAsync { map ->
            setGoogleMap(this, map)
        }
        geocoder = Geocoder(requireContext(), Locale.getDefault())
        createLocationCallback()
        locationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
        locationRequest = uiHelper.getLocationRequest()
        //2. show map to create a new stoppage
        if (!uiHelper.isPlayServicesAvailable(requireContext())) {
            showSnackbar(requireView(), "Play Services did not installed!")
        } else {
            requestLocationUpdate()
        }
        binding.apply {
            addStoppage.setOnClickListener {
                showAddStoppageDialog(dialog, mapView, this@EditRouteFragment, it)
            }
            reviewRoute.setOnClickListener {
                showRouteOnMap(this@EditRouteFragment, dialog, it)
            }
            btnUpdateRoute.setOnClickListener {
                updateRouteFromForm(this@EditRouteFragment, this, it)
            }
            btnDeleteRoute.setOnClickListener {
                showDeleteRouteDialog(this@EditRouteFragment, it)
            }
        }
    }

    /**
     * Returns the result of isNullorEmpty for the route name field; updateRouteFromForm goes on
     * only when this is true.
     */
    private fun checkInfos(
        nickname: TextInputEditText
    ) = isNullorEmpty(nickname, "Please enter a route name")

    /**
     * Stores each delivered fix in currentLatitude and currentLongitude. A result without a last
     * location is ignored, so the previous fix, or 0.0, stays in place.
     */
    private fun createLocationCallback() {
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                if (locationResult.lastLocation == null) {
                    return
                }
                val current = LatLng(
                    locationResult.lastLocation!!.latitude,
                    locationResult.lastLocation!!.longitude
                )
                Log.e("Current Location", "${current.latitude} , ${current.longitude}")
                currentLatitude = current.latitude
                currentLongitude = current.longitude

            }
        }

    }

    /**
     * The permission is checked through uiHelper.isHaveLocationPermission, which lint cannot
     * follow, hence the suppression.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdate() {
        if (uiHelper.isHaveLocationPermission(requireContext())) {
            // The settings dialog only offers to open location settings; the update request below
            // runs either way.
            if (!uiHelper.isLocationProviderEnabled(requireContext())) {
                uiHelper.showPositiveDialogWithListener(
                    requireContext(),
                    resources.getString(R.string.need_location),
                    resources.getString(R.string.location_content),
                    object : IPositiveNegativeListener {
                        override fun onPositive() {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    },
                    "Turn On", false
                )
            }
            // All callers run on the main thread, so results arrive on the main looper where the
            // fields are read. Requesting again with the same callback replaces the earlier
            // request, so repeated calls do not stack.
            locationProviderClient.requestLocationUpdates(
                locationRequest, locationCallback, Looper.myLooper()
            )
        } else {
            // The answer comes back in onRequestPermissionsResult, which calls
            // requestLocationUpdate again when the permission is granted.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        }
    }

    /**
     * Nothing restarts updates on resume; they start again only when Add Stoppage calls
     * requestLocationUpdate.
     */
    override fun onPause() {
        super.onPause()
        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                // An empty result, as when the request is interrupted, matches neither branch and
                // changes nothing. A denial closes the whole host activity.
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        requestLocationUpdate()
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        showSnackbar(requireView(), "Location Permission denied")
                        requireActivity().finish()
                    }
                }
            }
        }
    }


    /**
     * Removes the first element equal to stoppage. Because the same list object is submitted
     * again, the differ sees no new list, so notifyDataSetChanged is what redraws the rows.
     */
    fun deleteStoppage(stoppage: Stoppage) {
        stoppageList.remove(stoppage)
        recyclerviewAdapter.differ.submitList(stoppageList)
        recyclerviewAdapter.notifyDataSetChanged()
    }

    @Suppress("DEPRECATION")
    private fun decodePolyline(encoded: String): List<LatLng> {
        val poly: ArrayList<LatLng> = ArrayList()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 carries 5 data bits, lowest chunk first. A value of 0x20
                // or more means another chunk follows.
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit holds the sign. For example '@' (64) gives b = 1, result 1, odd, so
            // dlat = (0).inv() = -1, while 'A' (65) gives result 2, even, so dlat = 1.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].toInt() - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // Coordinates are integers in units of 1e-5 degrees, so an accumulated 1 becomes
            // 0.00001.
            val latLng = LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5)
            poly.add(latLng)
        }
        return poly
    }

    /**
     * Coordinates use Double's own text form. For example, origin (23.8, 90.4) gives
     * "?origin=23.8,90.4&destination=..." followed by the driving mode and the key parameter.
     */
    private fun getDirectionURL(origin: LatLng, dest: LatLng): String {
        return Constants.directionsUrl + "?origin=" +
                origin.latitude +
                "," +
                origin.longitude +
                "&destination=" +
                dest.latitude +
                "," +
                dest.longitude +
                "&sensor=false" +
                "&mode=driving" +
                "&key=" +
                "YOUR_GOOGLE_MAPS_API_KEY"
    }


    /**
     * Both observers follow the same pattern: Loading shows the progress bar, Failure hides it and
     * shows the server message, and Success hides it, confirms and leaves the screen.
     */
    private fun initObservers() {
        routeViewModel.updateRouteInfoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    showSnackbar(requireView(), "Route is updated Successfully")
                    findNavController().popBackStack()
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
        routeViewModel.deleteRouteInfoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    showSnackbar(requireView(), "Route is deleted Successfully")
                    findNavController().popBackStack()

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
    }

    companion object {
        /**
         * The same code must be used when asking for the permission and when matching the answer
         * in onRequestPermissionsResult.
         */
        private const val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 3300
        /**
         * All lists go into one PolylineOptions, and width, colour and geodesic are set again on
         * each pass, so the last colour picked wins. fetchDirections passes at most one path,
         * which gives one colour per segment.
         */
        private fun drawPolylineForRoute(list: ArrayList<List<LatLng>>, fragment: EditRouteFragment) {
            val poly = PolylineOptions()
            list.forEach { test_poly ->
                val start = 10000
                val end = 500000
                // A random int from 10000..500000 is added to Color.GREEN (0xFF00FF00). For
                // example, 10000 (0x2710) gives 0xFF012610 and 500000 (0x7A120) gives 0xFF08A020,
                // so alpha stays fully opaque.
                val random_color = (start..end).shuffled().last() + Color.GREEN
                poly.addAll(test_poly)

                //Set polyline width
                poly.width(15f)
                poly.color(random_color)
                poly.geodesic(true)
            }
            fragment.googleMapForRoute.addPolyline(poly)
        }

        /**
         * Called from the dialog map's getMapAsync callback; it is the only place googleMap is
         * assigned.
         */
        private fun setGoogleMap(fragment: EditRouteFragment, map: GoogleMap) {
            fragment.googleMap = map

        }

        //For One Route
        private fun fetchDirections(
            url: String,
            fragment: EditRouteFragment,
            handler: Handler
        ) {
            // Fetches and draws one segment between two stops. It runs on an executor thread and
            // talks to the view only through handler.
            val requestUrl = Request.Builder().url(url).build()
            val client = OkHttpClient()
            // execute() blocks, so this must run off the main thread; the drawing is then posted
            // back through handler to the main looper.
            // After a network failure nothing is posted for that segment.
            val response = try {
                client.newCall(requestUrl).execute()
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            val body: ResponseBody? = response.body
            // The body is read fully as a string before parsing; a response without a body throws
            // here on the executor thread.
            val data = body!!.string()
            // If parsing fails, or the response has no route, result stays empty but is still
            // posted, and a polyline with no points is added.
            val result: ArrayList<List<LatLng>> = ArrayList()
            try {
                val jObject: GoogleMapHelper.MapData =
                    Gson().fromJson(data, GoogleMapHelper.MapData::class.java)
                // Only the first route and its first leg are used. The decoded points of each step
                // are appended in order into a single path.
                val path: MutableList<LatLng> = ArrayList()

                // get leg in routes
                for (i in jObject.routes[0].legs[0].steps.indices) {

                    // get step by step overview from steps in leg
                    path.addAll(
                        fragment.decodePolyline(
                            jObject.routes[0].legs[0].steps.get(
                                i
                            ).polyline.points
                        )
                    )
                }
                result.add(path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Map calls must run on the main thread, so the drawing is posted to the main looper.
            handler.post(Runnable {
                drawPolylineForRoute(result, fragment)
            })
        }



        /**
         * Opens the pin-a-stop dialog only after four checks pass in turn: location permission,
         * network, location enabled and a current fix. Each failure shows its own message and
         * stops.
         */
        private fun showAddStoppageDialog(
            dialog: Dialog,
            mapView: MapView,
            fragment: EditRouteFragment,
            view: View
        ) {
            if (!fragment.uiHelper.isHaveLocationPermission(fragment.requireContext())) {
                showSnackbar(fragment.requireView(), "Please give permission for location")
                return
            }
            if (!fragment.uiHelper.isNetworkAvailable(fragment.requireContext())) {
                showSnackbar(fragment.requireView(), "You have no internet connection")
                return
            }
            if (!fragment.uiHelper.isLocationEnabled(fragment.requireContext())) {
                showSnackbar(fragment.requireView(), "Please turn on your location")
                return
            }
            // This also restarts updates that onPause removed, although the fix checked just below
            // may still be the one from before the pause.
            fragment.requestLocationUpdate()
            if (fragment.currentLatitude == 0.0) {
                showSnackbar(fragment.requireView(), "Wait until the app gets your current location..")
                return
            }
            // The map is cleared so it holds a single marker at the current fix, and the camera
            // zooms to it.
            dialog.show()
            dialog.findViewById<TextInputEditText>(R.id.et_address).text?.clear()
            fragment.googleMap.clear()
            fragment.googleMap.addMarker(
                MarkerOptions().position(
                    LatLng(
                        fragment.currentLatitude,
                        fragment.currentLongitude
                    )
                )
            )
            fragment.googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(fragment.currentLatitude, fragment.currentLongitude),
                    14.0f
                )
            )
            // setOnMapClickListener replaces any earlier listener, so reopening the dialog does
            // not stack handlers. Each tap moves the single marker and records the tapped
            // position.
            fragment.googleMap.setOnMapClickListener {
                fragment.googleMap.clear()
                fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLng(it))
                val loc = LatLng(it.latitude, it.longitude)
                fragment.googleMap.addMarker(
                    MarkerOptions().position(
                        loc
                    )
                )
                var locationList = listOf<Address?>()
                // The lookup runs synchronously inside the tap handler and asks for one result. On
                // IOException or no result, the address field keeps whatever it held before.
                try {
                    locationList =
                        fragment.geocoder.getFromLocation(it.latitude, it.longitude, 1) ?: listOf()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (locationList.isNotEmpty() && locationList[0] != null) {
                    dialog.findViewById<TextInputEditText>(R.id.et_address)
                        .setText(locationList[0]?.getAddressLine(0))
                }
                fragment.lat = it.latitude.toString()
                fragment.lng = it.longitude.toString()
            }
            // setOnClickListener replaces the listener set when the dialog was last opened, so one
            // Done press adds exactly one stop.
            dialog.findViewById<MaterialButton>(R.id.done_btn).setOnClickListener {
                if (dialog.findViewById<TextInputEditText>(R.id.et_address)
                        .text.toString().trim().length == 0
                ) {
                    showSnackbar(mapView, "Address is missing!")
                    return@setOnClickListener
                }
                // With no pin, Done falls back to the current fix; it refuses only when there is
                // no fix either.
                if (fragment.lat.isEmpty() && fragment.currentLatitude == 0.0) {
                    showSnackbar(mapView, "Please pin your location first")
                    return@setOnClickListener
                }
                if (fragment.lat.isEmpty() && fragment.lng.isEmpty()) {
                    fragment.lat = fragment.currentLatitude.toString()
                    fragment.lng = fragment.currentLongitude.toString()
                }
                fragment.address =
                    dialog.findViewById<TextInputEditText>(R.id.et_address).text.toString()
                        .trim()
                fragment.stoppageList.add(
                    Stoppage(
                        latitude = fragment.lat,
                        longitude = fragment.lng,
                        name = fragment.address
                    )
                )
                // The scratch fields are cleared so the next dialog starts without a pin and uses
                // the current fix unless the user taps the map.
                dialog.cancel()
                fragment.address = ""
                fragment.lng = ""
                fragment.lat = ""
                // The same list is submitted again, so it is the reassignment of the adapter that
                // makes the RecyclerView rebind all rows and show the new stop.
                fragment.recyclerviewAdapter.differ.submitList(fragment.stoppageList)
                fragment.binding.stoppageRecyclerView.adapter = fragment.recyclerviewAdapter
            }
        }

        /**
         * For n stops it adds n markers and asks for n - 1 segments. For example, 3 stops give
         * markers 0 and 1 with segments 0→1 and 1→2 in the loop, then marker 2 after it; a single
         * stop only gets its marker.
         */
        private fun setupRouteMap(
            fragment: EditRouteFragment,
            locationsList: MutableList<LatLng>,
            locationNames: MutableList<String>,
            first: LatLng,
            map: GoogleMap
        ) {
            fragment.googleMapForRoute = map
            var i = 0
            while (i < locationsList.size - 1) {
                // create url to draw routing path on map
                fragment.googleMapForRoute?.addMarker(
                    MarkerOptions().position(locationsList[i]).title(locationNames[i])
                )
                val url = fragment.getDirectionURL(locationsList[i], locationsList[i + 1])
                // Each segment has its own executor, so requests run concurrently and each segment
                // is drawn when its response arrives, in whatever order they finish.
                val executor = Executors.newSingleThreadExecutor()
                val handler = Handler(Looper.getMainLooper())
                executor.execute {
                    fetchDirections(
                        url,
                        fragment,
                        handler
                    )
                }
                // The executor's thread ends once its request is done.
                executor.shutdown()
                i++
            }
            fragment.googleMapForRoute?.addMarker(
                MarkerOptions().position(locationsList[locationsList.size - 1])
                    .title(locationNames[locationNames.size - 1])
            )
            // The camera centres on the first stop at zoom 10, whatever the extent of the route.
            fragment.googleMapForRoute?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    first,
                    10f
                )
            )


        }

        /**
         * Opens a new full-screen dialog on each press and previews the stops in list order, so a
         * drag changes the previewed path.
         */
        private fun showRouteOnMap(fragment: EditRouteFragment, dialog: Dialog, view: View) {
            if (fragment.stoppageList.size != 0) {
                val routeDialog = Dialog(fragment.requireContext(), android.R.style.Theme_Dialog)
                val window = routeDialog.window
                if (window != null) {
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                routeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                routeDialog.setContentView(R.layout.dialog_map_show_route)
                routeDialog.setCancelable(true)
                routeDialog.show()
                val lp = WindowManager.LayoutParams()
                lp.copyFrom(routeDialog.window!!.attributes)
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.MATCH_PARENT
                routeDialog.window!!.attributes = lp
                val mapViewForRoute = routeDialog.findViewById<MapView>(R.id.mapView)
                mapViewForRoute.onCreate(routeDialog.onSaveInstanceState())
                mapViewForRoute.onResume()
                val first = LatLng(
                    fragment.stoppageList[0].latitude!!.toDouble(),
                    fragment.stoppageList[0].longitude!!.toDouble()
                )
                val locationsList = mutableListOf<LatLng>()
                val locationNames = mutableListOf<String>()
                for (loc in fragment.stoppageList) {
                    locationsList.add(
                        LatLng(
                            loc.latitude!!.toDouble(),
                            loc.longitude!!.toDouble()
                        )
                    )
                    locationNames.add(loc.name!!)
                }
                mapViewForRoute.getMapAsync {
                    setupRouteMap(fragment, locationsList, locationNames, first, it)
                }


            } else {
                showSnackbar(fragment.requireView(), "Route name or stoppage is empty!")
            }
        }

        /**
         * The route must have an _id from the server; on success deleteRouteInfoResponse leaves
         * the screen, and an error only shows a message if the view still exists.
         */
        private fun confirmDeleteRoute(fragment: EditRouteFragment, dialogInterface: DialogInterface, which: Int) {
            fragment.routeViewModel.deleteRoute(fragment.route._id!!, object :
                CoroutinesErrorHandler {
                override fun onError(message: String) {
                    fragment.view?.let { showSnackbar(it, "Error! $message") }
                    Log.d(TAG, "err:$message")
                }

            })
        }



        /**
         * Needs a valid name and at least one stop. The result comes back through
         * updateRouteInfoResponse, while errors reported through the handler go to onError.
         */
        private fun updateRouteFromForm(
            fragment: EditRouteFragment,
            binding: FragmentEditRouteBinding,
            view: View?
        ) {
            if (fragment.checkInfos(binding.etRouteName) && fragment.stoppageList.size != 0) {
                val viewModel = fragment.routeViewModel
                fragment.route.routeName = binding.etRouteName.text.toString()
                // This assigns the same list object, so later edits on this screen also change
                // route.stoppageList.
                fragment.route.stoppageList = fragment.stoppageList
                viewModel.updateRoute(fragment.route, object : CoroutinesErrorHandler {
                    override fun onError(message: String) {
                        // The error can arrive after the view is destroyed; then there is no
                        // screen to tell.
                        showSnackbar(fragment.view ?: return, "Error! $message")
                        Log.d(TAG, "err:$message")
                        fragment.binding.progressBar.gone()
                    }

                })
            } else {
                showSnackbar(fragment.requireView(), "Route name or stoppage list is empty!")
            }
        }

        /**
         * Asks for confirmation first; only "Yes" calls confirmDeleteRoute, and "No" just closes
         * the dialog.
         */
        private fun showDeleteRouteDialog(fragment: EditRouteFragment, view: View?) {
            AlertDialog.Builder(view!!.context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Alert")
                .setMessage("Delete this route?")
                .setPositiveButton(
                    "Yes",
                    DialogInterface.OnClickListener { dialogInterface, which ->
                        confirmDeleteRoute(fragment, dialogInterface, which)
                    }
                )
                .setNegativeButton("No", null)
                .show()
        }


    }

}
