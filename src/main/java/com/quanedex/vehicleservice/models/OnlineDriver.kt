/*
 * Holds a driver's current coordinates as strings, with status, admin ID and optional route, name
 * and location points.
 */
package com.quanedex.vehicleservice.models

data class OnlineDriver(
    val adminID: String,
    val routeID: String? = null,
    val currentLatitude: String,
    val currentLongitude: String,
    val driverID: String,
    val driverName: String? = null,
    val locationPointsList: List<LocationPoints>?,
    val status: String
)
