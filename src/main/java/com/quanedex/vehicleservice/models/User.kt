/*
 * Holds one user record; as a data class, its equals and copy use all fifteen properties, and
 * Serializable allows Java serialization.
 */
package com.quanedex.vehicleservice.models

import java.io.Serializable

/**
 * Every property has a default, so User() works with no arguments.
 */
data class User(
    var _id: String? = null,
    var userName: String? = null,
    var address: String? = null,
    var adminApproval: Boolean =false,
    val adminID: String? = null,
    var employeeID: String? = null,
    var phone: String? = null,
    var password: String? = null,
    val profileImage: String? = null,
    val role: String? = null,
    var routeID: String? = null,
    var stoppageID: String? = null,
    var goingStatus: Boolean=true,
    val createdAt: String? = null,
    val updatedAt: String? = null
):Serializable
