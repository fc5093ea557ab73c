/*
 * Holds one driver's record. Every field is nullable with a null default, so any subset of fields
 * can be constructed or parsed.
 */
package com.quanedex.vehicleservice.models

import java.io.Serializable

/**
 * Implements Java's Serializable marker so an instance can be written out as one object.
 */
data class Driver(
    val _id: String? = null,
    var address : String? = null,
    val adminID: String? = null,
    val createdAt: String ? = null,
    var driverName: String? = null,
    var employeeID: String? = null,
    var phone : String? = null,
    var password : String? = null,
    val profileImage : String? = null,
    val role: String? = null,
    var routeID: String? = null,
    val tripList: List<Trip>? = null,
    val updatedAt: String? = null

):Serializable
