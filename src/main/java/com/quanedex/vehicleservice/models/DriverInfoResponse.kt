/*
 * Wraps a single Driver with a message; Gson reads the driver from the "DriverInfo" key.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class DriverInfoResponse(
    @SerializedName("DriverInfo")
    val driverInfo : Driver,

    val message : String
)
