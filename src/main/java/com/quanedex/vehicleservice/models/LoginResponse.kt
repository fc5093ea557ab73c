package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these without Kotlin null checks, so a missing key can leave a non-null field null.
 */
data class LoginResponse(
    @SerializedName("AccessToken") val AccessToken: String,
    @SerializedName("RefreshToken") val RefreshToken: String,

    @SerializedName("UserInfo") val UserInfo: User,
    @SerializedName("DriverInfo") val DriverInfo: Driver,
    @SerializedName("AdminInfo") val AdminInfo: Admin,

)
