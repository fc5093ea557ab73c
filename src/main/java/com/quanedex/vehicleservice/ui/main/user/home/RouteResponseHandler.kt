/*
 * Turns each route lookup state into map content on the user's home screen. On success it stores
 * the route on the fragment and builds parallel lists of stoppage positions and names. It also
 * remembers the stoppage whose id matches the fragment's, then waits for the map to draw markers
 * and road paths. Each consecutive pair of stoppages gets a directions request on a background
 * thread, and the decoded path is posted back to the main thread as a polyline.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.models.RouteInfoResponse
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Declared as a function type so an instance can be handed over as a plain response callback,
 * called once per emitted state.
 */
class RouteResponseHandler(private val fragment: UserHomeFragment):
    (ApiResponse<RouteInfoResponse>) -> Unit {
    override fun invoke(response: ApiResponse<RouteInfoResponse>) {
        when (response) {
            is ApiResponse.Success -> {
                val data = response.data
                gone(fragment.binding.progressBar)

                fragment.route = data.routeInfo
                val locationList = mutableListOf<LatLng>()
                val locationTitleList = mutableListOf<String>()
                val stoppageList = data.routeInfo.stoppageList

                // Both lists gain one entry per stoppage in the same order, so a title and a
                // position share an index; drawRouteMarkers relies on this pairing.
                stoppageList.forEach {
                    locationList.add(LatLng(it.latitude!!.toDouble(), it.longitude!!.toDouble()))
                    locationTitleList.add(it.name!!)
                    // When no stoppage matches, the fragment's stoppage fields keep their previous
                    // values; when several match, the last one wins.
                    if (it._id == fragment.stoppageId) {
                        fragment.userStoppageLatitude = it.latitude
                        fragment.userStoppageLongitude = it.longitude
                        fragment.stoppageName = it.name
                    }
                }

                // Places is set up only when nothing has initialised it yet, so repeated successes
                // do not set it up again.
                if (!Places.isInitialized()) {
                    Places.initialize(fragment.requireContext(), "YOUR_PLACES_API_KEY")
                }

                // The callback captures both lists and runs on the main thread once the map is
                // ready, which can be after invoke has returned.
                fragment.mapFragment.getMapAsync { map -> drawRouteMarkers(fragment, locationList, locationTitleList, map) }

            }

            is ApiResponse.Failure -> {
                gone(fragment.progressBar)
                showSnackbar(fragment.requireView(), response.errorMessage)
            }

            ApiResponse.Loading -> {
                visible(fragment.progressBar)
            }
        }
    }

    companion object {
        /**
         * Marks every stoppage, requests a road path for each consecutive pair, and centres the
         * camera on the first one. For three stoppages the loop runs for i = 0 and 1, marking
         * stoppages 0 and 1 and fetching paths 0→1 and 1→2. With a single stoppage the loop does
         * not run, so only that marker and the camera move happen.
         */
        private fun drawRouteMarkers(
            fragment: UserHomeFragment,
            locationList: MutableList<LatLng>,
            locationTitleList: MutableList<String>,
            map: GoogleMap,
        ) {
            // Kept on the fragment because the polyline blocks posted later read the map from
            // there.
            fragment.googleMap = map
            // A route with no stoppages has nothing to mark or centre on.
            if (locationList.isEmpty()) return

            for (i in 0 until locationList.size - 1) {

                fragment.googleMap.addMarker(
                    MarkerOptions().position(
                        locationList[i]
                    ).title(locationTitleList[i]).icon(
                        BitmapDescriptorFactory.defaultMarker(
                            BitmapDescriptorFactory.HUE_AZURE
                        )
                    )
                )

                val urlDirection: String = fragment.getDirectionURL(
                    locationList[i], locationList[i + 1]
                )
                // Each segment gets its own executor and network call, so the polylines can arrive
                // and be drawn in any order; each executor's thread ends once its call is done.
                val executor = Executors.newSingleThreadExecutor()
                // Map objects must be changed on the main thread, so drawing is handed to a
                // handler bound to the main looper.
                val handler = Handler(Looper.getMainLooper())
                executor.execute(Runnable {
                    // requesting the directions between the two stoppages

                    val client = OkHttpClient()
                    val request = Request.Builder().url(urlDirection).build()
                    // The call blocks, which is why it runs on the executor rather than the main
                    // thread. After a network failure nothing is drawn for this segment.
                    val response = try {
                        client.newCall(request).execute()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return@Runnable
                    }
                    val responseString = response.body!!.string()

                    // variable for passing in main thread
                    val result: MutableList<MutableList<LatLng>> =
                        ArrayList()
                    // If the JSON lacks a route, leg or step, the exception is caught here and
                    // result stays empty, so the posted block adds a polyline with no points.
                    try {
                        // parsing the string
                        // in json object

                        val respObj: GoogleMapHelper.MapData = Gson().fromJson(
                            responseString,
                            GoogleMapHelper.MapData::class.java
                        )

                        val path: MutableList<LatLng> =
                            ArrayList()

                        // This loop collects the decoded points of every step of the first leg.
                        for (j in 0 until respObj.routes[0].legs[0].steps.size) {
                            path.addAll(
                                fragment.decodePolyline(
                                    respObj.routes[0].legs[0].steps[j].polyline
                                        .points
                                )
                            )
                        }
                        // At most one path is added per segment, holding the points from its start
                        // stoppage to its end stoppage in order.
                        result.add(path)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // below method will run our
                    // result in main thread.
                    handler.post {

                        val lineoption = PolylineOptions()

                        for (i in result.indices) {
                            //Adding all the points in the route to LineOptions
                            lineoption.addAll(result[i])
                            lineoption.width(15F)
                            // Alpha 70 out of 255 makes the dark green line mostly see-through, so
                            // the map beneath stays visible.
                            lineoption.color(Color.argb(70, 0, 100, 0))
                            lineoption.geodesic(true)
                        }

                        fragment.googleMap.addPolyline(lineoption)

                    }

                })
                // shutdown returns at once without cancelling the queued task, so the loop moves
                // on to the next segment while this request is still running.
                executor.shutdown()

            }

            // The last stoppage is marked separately because the loop stops one short.
            fragment.googleMap.addMarker(
                MarkerOptions().position(
                    locationList[locationList.size - 1]
                ).title(locationTitleList[locationList.size - 1]).icon(
                    BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_AZURE
                    )
                )
            )


            // The camera goes to zoom level 12 around the first stoppage in list order.
            fragment.googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        locationList[0].latitude,
                        locationList[0].longitude
                    ),
                    12f
                )
            )
        }
    }
}
