/*
 * Gson reply carrying one Route under the "RouteInfo" key, plus a message.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class RouteInfoResponse(
    @SerializedName("RouteInfo")
    val routeInfo: Route,
    val message: String
)
