/*
 * Turns route responses into map state on the driver screen. A loading state shows the progress
 * bar, and a failure hides it and shows the error. A success stores the route on the activity,
 * marks each stop and draws the road path between consecutive stops. Each leg's directions are
 * fetched on a background thread, decoded from the first route's first leg, and drawn back on the
 * main thread through a Handler. Markers carry the stop id as their tag, and the activity is set
 * as the marker click listener.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RelativeLayout
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.models.RouteInfoResponse
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

class RouteResponseHandler(
    private val progressBar: RelativeLayout,
    private val activity: DriverActivity
) :
    Function1<ApiResponse<RouteInfoResponse>, Unit> {
    override fun invoke(routeInfo: ApiResponse<RouteInfoResponse>) {
        when (routeInfo) {
            is ApiResponse.Success -> {
                progressBar.gone()
                // The route and its stop list are stored on the activity, where they outlive this
                // call.
                activity.route = routeInfo.data.routeInfo
                Log.d("stp", "${activity.route.stoppageList.size}")
                activity.stoppageList = activity.route.stoppageList
                val stp = activity.route.stoppageList
                var marker: Marker?
                val markList: ArrayList<LatLng> = arrayListOf()
                val markInfoList: ArrayList<String> = arrayListOf()
                val markIDList: ArrayList<String> = arrayListOf()
                // Builds three parallel lists indexed by stop position; a stop with a null
                // latitude, longitude, name or id throws a NullPointerException here.
                for (i in stp.indices) {
                    markList.add(
                        LatLng(
                            stp[i].latitude!!.toDouble(),
                            stp[i].longitude!!.toDouble()
                        )
                    )
                    markInfoList.add(stp[i].name!!)
                    markIDList.add(stp[i]._id!!)
                }
                val apiKey = "YOUR_PLACES_API_KEY"
                // Places is initialized only when it is not already; later responses skip this,
                // and the key is not read again.
                if (!Places.isInitialized()) {
                    Places.initialize(activity, apiKey)
                }
                // Clearing first removes the markers and polylines of an earlier response before
                // the new ones are added.
                activity.googleMap?.clear()
                activity.googleMap?.setOnMarkerClickListener(activity)

                // Mark every stop but the last and draw the directions to the next stop
                for (j in 0 until markList.size - 1) {
                    // Reset so that, when the map is null, the previous stop's marker does not get
                    // this stop's tag.
                    marker = null
                    activity.googleMap?.let {
                        marker = it.addMarker(
                            MarkerOptions().position(markList[j])
                                .title(markInfoList[j])
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                        )
                    }
                    marker?.tag = markIDList[j]
                    // With three stops the loop runs for j = 0 and 1, requesting legs 0→1 and 1→2;
                    // an empty or single-stop list gives no iterations.
                    val url = activity.getDirectionURL(markList[j], markList[j + 1])
                    // Each leg gets its own single-thread executor, so the directions requests run
                    // concurrently and off the main thread; legs may finish, and be drawn, in any
                    // order.
                    val executor = Executors.newSingleThreadExecutor()
                    val handler = Handler(Looper.getMainLooper())
                    executor.execute {
                        // After a network failure nothing is drawn for this leg.
                        val response = try {
                            OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            return@execute
                        }
                        val data = response.body!!.string()

                        // Holds at most one path; if parsing fails it stays empty and an empty
                        // polyline is still posted.
                        val result = ArrayList<ArrayList<LatLng>>()
                        try {
                            val respObj = Gson().fromJson(data, GoogleMapHelper.MapData::class.java)

                            val path = ArrayList<LatLng>()

                            // Only the first route's first leg is used; each step's encoded points
                            // are decoded and appended in step order to form one continuous path.
                            for (k in 0 until respObj.routes[0].legs[0].steps.size) {
                                path.addAll(
                                    activity.decodePolyline(
                                        respObj.routes[0].legs[0].steps[k].polyline.points
                                    )
                                )

                            }
                            result.add(path)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Map calls must run on the main thread, so drawing is posted to the main
                        // looper's handler.
                        handler.post {
                            val lineoption = PolylineOptions()

                            for (i in result.indices) {
                                lineoption.addAll(result[i])
                                lineoption.width(15f)
                                lineoption.color(Color.rgb(17, 174, 141))
                                lineoption.geodesic(true)
                            }
                            activity.googleMap?.addPolyline(lineoption)


                        }
                    }
                    // The executor's thread ends once its leg is done.
                    executor.shutdown()

                }
                // A route with no stops has nothing more to mark or centre on.
                if (markList.isEmpty()) return
                // Because the loop stops one short, the last stop is marked here.
                activity.googleMap?.let {
                    it.addMarker(
                        MarkerOptions().position(markList[markList.size - 1])
                            .title(markInfoList[markList.size - 1])
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
                    )
                }?.tag = markIDList[markList.size - 1]
                // Centres on the first stop at zoom level 12 without waiting for the legs to be
                // drawn.
                activity.googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(markList[0].latitude, markList[0].longitude),
                        12f
                    )
                )


            }
            is ApiResponse.Failure<RouteInfoResponse> -> {
                progressBar.gone()
                // A failure shows the response's own message, without the "Error!" prefix used by
                // the coroutine error handlers.
                activity.binding.root.showSnackbar(routeInfo.errorMessage)
            }
            ApiResponse.Loading -> {
                // Loading only shows the progress bar; the map keeps its current contents until a
                // success clears it.
                progressBar.visible()
            }
        }


    }
}
