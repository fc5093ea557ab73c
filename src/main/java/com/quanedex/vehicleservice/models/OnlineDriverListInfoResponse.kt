/*
 * Pairs the "OnlineDriverList" array of online drivers with a plain message field.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class OnlineDriverListInfoResponse(
    @SerializedName("OnlineDriverList") val onlineDriverList: List<OnlineDriver>,
    val message: String,
)
