/*
 * Drives a marker with a self-reposting Runnable on a main-looper Handler. Each run turns elapsed
 * time into an eased fraction and asks the given LatLngInterpolator for the point between the
 * fixed start and the target.
 */
package com.quanedex.vehicleservice.ui.main.driver.helper

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.quanedex.vehicleservice.ui.main.driver.interfaces.LatLngInterpolator

class MarkerAnimationHelper {

    /**
     * Moves the marker from where it is to finalPosition over two seconds, one step a frame, on
     * the main thread.
     */
    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateDecelerateInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                // A Long divided by the Float duration; for example, 500 ms elapsed gives 0.25.
                // The cap at 1 makes the last frame use the full fraction.
                val t = ((SystemClock.uptimeMillis() - start) / DURATION_MILLIS).coerceAtMost(1f)
                marker.position = latLngInterpolator.interpolate(interpolator.getInterpolation(t), startPosition, finalPosition)
                if (t < 1f) handler.postDelayed(this, 16)
            }
        })
    }

    companion object {
        private const val DURATION_MILLIS = 2000f
    }
}
