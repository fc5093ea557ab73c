/*
 * Admin record nested in AdminInfoResponse; every field is nullable, so JSON keys that are absent
 * arrive as null.
 */
package com.quanedex.vehicleservice.models

data class Admin (
    var _id: String? = null,
    val adminName : String? = null,
    var password : String? = null,
    val company : String? = null,
    var createdAt : String? = null,
    val email : String? = null,
    val profileImage : String? = null,
    val role : String? = null,
    val updatedAt : String? = null,
        )
