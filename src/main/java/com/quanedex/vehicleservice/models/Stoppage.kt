/*
 * A named stop with coordinates held as strings, not numbers; name is its only mutable field.
 */
package com.quanedex.vehicleservice.models

import java.io.Serializable

data class Stoppage(
    val _id: String?=null,
    val latitude: String?,
    val longitude: String?,
    var name: String?
): Serializable
