/*
 * Start and finish locations and times of a trip, all nullable strings that default to null, so
 * Trip() needs no arguments.
 */
package com.quanedex.vehicleservice.models

import java.io.Serializable

data class Trip(
    val _id: String? = null,
    val date: String? = null,
    val finishingLocation: String? = null,
    val finishingTime: String? = null,
    val startingLocation: String? = null,
    val startingTime: String? = null
): Serializable
