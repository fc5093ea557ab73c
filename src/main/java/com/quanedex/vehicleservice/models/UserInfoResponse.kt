/*
 * Wraps one User, read from the "UserInfo" key, with a message.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(@SerializedName("UserInfo") val userInfo: User , val message: String)
