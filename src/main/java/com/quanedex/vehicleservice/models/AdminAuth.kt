/*
 * Admin login body that Gson serializes into the JSON keys email and password.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class AdminAuth(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
