/*
 * Wraps a single text reply that Gson reads from the "Message" key.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("Message") val message: String,
)
