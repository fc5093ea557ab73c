package com.quanedex.vehicleservice.ui.main.driver.interfaces

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A point between a and b at fraction (0 = a, 1 = b), used to move a marker smoothly.
 */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /**
     * Along the great circle through a and b, so long moves follow the Earth's surface.
     */
    class Spherical : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val lat1 = Math.toRadians(a.latitude)
            val lng1 = Math.toRadians(a.longitude)
            val lat2 = Math.toRadians(b.latitude)
            val lng2 = Math.toRadians(b.longitude)
            // Central angle between a and b in radians, by the haversine formula.
            val angle = 2 * asin(sqrt(sin((lat2 - lat1) / 2).let { it * it } +
                    cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).let { it * it }))
            // Coincident points give a zero angle, and sin(angle) below would be a division by
            // zero.
            if (angle < 1e-12) return a
            // Weights of spherical linear interpolation. At fraction 0.5 both are
            // sin(angle/2)/sin(angle).
            val wa = sin((1 - fraction) * angle) / sin(angle)
            val wb = sin(fraction * angle) / sin(angle)
            val x = wa * cos(lat1) * cos(lng1) + wb * cos(lat2) * cos(lng2)
            val y = wa * cos(lat1) * sin(lng1) + wb * cos(lat2) * sin(lng2)
            val z = wa * sin(lat1) + wb * sin(lat2)
            // From 3-D coordinates back to degrees. For a = (0, 0), b = (0, 90) and fraction 0.5,
            // the angle is π/2, both weights are about 0.707, and the result is (0, 45).
            return LatLng(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
        }
    }
}
