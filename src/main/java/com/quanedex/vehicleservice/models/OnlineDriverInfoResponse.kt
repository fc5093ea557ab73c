/*
 * Pairs one online driver, read from the "OnlineDriver" key, with a message.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class OnlineDriverInfoResponse(
    @SerializedName("OnlineDriver") val onlineDriver: OnlineDriver,
    val message: String,
)
