/*
 * Tests three driver-map helpers: great-circle interpolation between two LatLngs, a marker
 * animation that must end exactly on its target, and Gson parsing of a Directions answer into
 * GoogleMapHelper.MapData. The parsing test fetches JSON over HTTP from the server that
 * TestBackend.start launches, reading its URL back from a system property. It stops the server in
 * finally even when an assertion fails.
 */
package com.quanedex.vehicleservice

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.GoogleMap
import com.google.gson.Gson
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.quanedex.vehicleservice.ui.main.driver.helper.MarkerAnimationHelper
import com.quanedex.vehicleservice.ui.main.driver.interfaces.LatLngInterpolator
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MapHelpersTest {

    @Test
    fun sphericalInterpolationFollowsTheGreatCircle() {
        val spherical = LatLngInterpolator.Spherical()
        val a = LatLng(0.0, 0.0)
        // Both points lie on the equator 90° apart, so the great circle is the equator itself and
        // the fraction maps linearly to longitude: 0.5 gives 45°.
        val b = LatLng(0.0, 90.0)
        assertEquals(0.0, spherical.interpolate(0f, a, b).longitude, 1e-9)
        assertEquals(45.0, spherical.interpolate(0.5f, a, b).longitude, 1e-6)
        assertEquals(90.0, spherical.interpolate(1f, a, b).longitude, 1e-6)
        // Between two points at 60°N the great circle bends towards the pole.
        val north = spherical.interpolate(0.5f, LatLng(60.0, -30.0), LatLng(60.0, 30.0))
        assertEquals(0.0, north.longitude, 1e-6)
        // By symmetry the midpoint stays at longitude 0. Its latitude, though, rises to about
        // 63.43, above the 60 that a plain average of the endpoints would give.
        assertEquals(63.43, north.latitude, 0.01)
    }

    @Test
    fun markerAnimationEndsAtTheFinalPosition() {
        val marker = GoogleMap().addMarker(MarkerOptions().position(LatLng(23.80, 90.41)))
        MarkerAnimationHelper().animateMarkerToGB(marker, LatLng(23.81, 90.42), LatLngInterpolator.Spherical())
        // After 500 ms of looper time the marker must have left its start but not yet reached the
        // target. This shows the move is stepped over time rather than a single jump.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS)
        assertNotEquals(LatLng(23.80, 90.41), marker.position)
        assertNotEquals(23.81, marker.position.latitude, 1e-9)
        // Three more seconds of looper clock is taken to outlast the animation, so its last frame
        // must place the marker exactly on the target.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        assertEquals(23.81, marker.position.latitude, 1e-9)
        assertEquals(90.42, marker.position.longitude, 1e-9)
    }

    @Test
    fun mapDataReadsTheStepsOfADirectionsAnswer() {
        val server = TestBackend.start()
        try {
            val json = OkHttpClient().newCall(Request.Builder()
                .url(System.getProperty("vehicleservice.directions.url") + "?origin=38.5,-120.2&destination=40.7,-120.95&key=K").build())
                .execute().body!!.string()
            val data = Gson().fromJson(json, GoogleMapHelper.MapData::class.java)
            // single() also requires the first leg to have exactly one step, and the points string
            // must come through parsing unchanged.
            assertEquals("_p~iF~ps|U_ulLnnqC", data.routes[0].legs[0].steps.single().polyline.points)
        } finally {
            server.stop()
        }
    }
}
