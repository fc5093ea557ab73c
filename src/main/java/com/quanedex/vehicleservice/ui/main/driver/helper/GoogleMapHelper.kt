package com.quanedex.vehicleservice.ui.main.driver.helper

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.quanedex.vehicleservice.R

class GoogleMapHelper {

    /** The driver's car marker. */
    fun getDriverMarkerOptions(position: LatLng): MarkerOptions =
        MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.driverinmap))

    /** A small dot for a point the driver has passed. */
    fun getPathMarkerOptions(position: LatLng): MarkerOptions =
        MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_baseline_circle_24))

    /** The part of a Directions API answer that the route screens read (Gson model). */
    class MapData(val routes: List<Routes> = ArrayList())

    /**
     * Every field has a default, so Kotlin emits a no-argument constructor and Gson leaves a
     * missing key as an empty list or empty string.
     */
    class Routes(val legs: List<Legs> = ArrayList())

    class Legs(val steps: List<Steps> = ArrayList())

    class Steps(val polyline: PolyLine = PolyLine())

    /**
     * The encoded polyline of one step.
     */
    class PolyLine(val points: String = "")
}
