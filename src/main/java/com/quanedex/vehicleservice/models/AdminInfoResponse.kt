/*
 * Reads the admin record from the JSON key AdminInfo and reads message under its own field name.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class AdminInfoResponse(
    @SerializedName("AdminInfo") val adminInfo: Admin,
    val message: String
)
