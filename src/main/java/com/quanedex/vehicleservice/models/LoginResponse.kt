/*
 * Holds access and refresh tokens plus user, driver and admin records, each bound by Gson to the
 * capitalised key its annotation names.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("AccessToken") val accessToken: String,
    @SerializedName("RefreshToken") val refreshToken: String,

    @SerializedName("UserInfo") val userInfo: User,
    @SerializedName("DriverInfo") val driverInfo: Driver,
    @SerializedName("AdminInfo") val adminInfo: Admin,

)
