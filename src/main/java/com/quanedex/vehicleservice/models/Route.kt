/*
 * Describes a named route whose stoppage list starts empty; implements Java Serializable.
 */
package com.quanedex.vehicleservice.models

import java.io.Serializable

data class Route(
    val _id: String ?= null,
    var routeName: String ?= null,
    val adminID:String ?= null,
    var stoppageList: List<Stoppage> = ArrayList()
) : Serializable
