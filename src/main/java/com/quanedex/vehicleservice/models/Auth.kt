/*
 * Phone-and-password login body that Gson serializes into the JSON keys phone and password.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class Auth(
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String
)
