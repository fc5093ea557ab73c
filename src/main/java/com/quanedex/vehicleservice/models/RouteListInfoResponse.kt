package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the "RouteList" JSON key onto RouteListInfo, so renaming the property leaves the JSON
 * key unchanged.
 */
data class RouteListInfoResponse(
    @SerializedName("RouteList")
    val RouteListInfo: List<Route>,
    val message: String
)
