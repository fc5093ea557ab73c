package com.quanedex.vehicleservice.common.utils

object Constants {
    /**
     * Retrofit requires a base URL that ends with a slash.
     */
    const val BASE_URL = "https://fleet-api.example/api/"
    const val BERGER_ADMIN_ID="648ad08ecc96ef17911bde36"
}
