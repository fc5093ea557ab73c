/*
 * Carries an error's title, numeric code and message as plain immutable fields.
 */
package com.quanedex.vehicleservice.models

data class ErrorResponse(

    val title: String,
    val code : Int,
    val message : String

)
