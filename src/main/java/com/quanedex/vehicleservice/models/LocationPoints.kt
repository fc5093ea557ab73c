/*
 * Holds one coordinate pair, with latitude and longitude stored as strings rather than numbers.
 */
package com.quanedex.vehicleservice.models

data class LocationPoints(
    val latitude : String,
    val longitude : String
)
