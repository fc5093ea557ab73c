package com.quanedex.vehicleservice.common.utils

object Constants {
    /**
     * Retrofit requires a base URL that ends with a slash.
     */
    const val BASE_URL = "https://fleet-api.example/api/"
    const val BERGER_ADMIN_ID="648ad08ecc96ef17911bde36"
    const val DIRECTIONS_URL = "https://maps.googleapis.com/maps/api/directions/json"

    /**
     * The settings that point the app at its servers: the system properties
     * "vehicleservice.api.url" and "vehicleservice.directions.url", else the values above.
     */
    val apiBaseUrl: String get() = System.getProperty("vehicleservice.api.url") ?: BASE_URL
    val directionsUrl: String get() = System.getProperty("vehicleservice.directions.url") ?: DIRECTIONS_URL
}
