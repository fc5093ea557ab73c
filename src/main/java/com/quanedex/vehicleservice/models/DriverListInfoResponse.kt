/*
 * Wraps a list of drivers, which Gson reads from the "DriversList" key, plus a message.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class DriverListInfoResponse(

    @SerializedName("DriversList")
    val driverListInfo : List<Driver>,

    val message : String

)
