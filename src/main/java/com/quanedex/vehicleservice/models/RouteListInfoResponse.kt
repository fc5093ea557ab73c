package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the "RouteList" JSON key onto routeListInfo, so renaming the property leaves the JSON
 * key unchanged.
 */
data class RouteListInfoResponse(
    @SerializedName("RouteList")
    val routeListInfo: List<Route>,
    val message: String
)
