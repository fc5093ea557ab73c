/*
 * Wraps a list of Users, read from the "UsersList" key, with a message.
 */
package com.quanedex.vehicleservice.models

import com.google.gson.annotations.SerializedName

data class UserListInfoResponse(@SerializedName("UsersList") val userListInfo: List<User> , val message: String)
