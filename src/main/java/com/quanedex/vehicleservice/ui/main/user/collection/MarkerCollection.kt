package com.quanedex.vehicleservice.ui.main.user.collection

import com.google.android.gms.maps.model.Marker

/**
 * The markers that the user's map keeps across its screens.
 */
object MarkerCollection {
    /**
     * Held by a singleton, so the list outlives any one screen or activity.
     */
    private val markers = mutableListOf<Marker>()

    fun clearMarkers() {
        // Empties only the list; it does not remove any marker from a map.
        markers.clear()
    }
}
