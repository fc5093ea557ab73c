/*
 * Wraps the user endpoints of MainApiService, handing each call to apiRequestFlow so callers
 * receive a Flow of ApiResponse; the injected service is the only state.
 */
package com.quanedex.vehicleservice.repository

import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.apiRequestFlow
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.models.UserInfoResponse
import com.quanedex.vehicleservice.service.main.MainApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class UserRepository @Inject constructor(
    private val mainApiService: MainApiService
) {

    fun getUserInfo(id: String): Flow<ApiResponse<UserInfoResponse>> {
        return apiRequestFlow { mainApiService.getUserInfo(id) }
    }

    /**
     * Returns the same UserInfoResponse type as getUserInfo, but looked up by phone number instead
     * of id.
     */
    fun getUserByPhoneNumber(phone: String): Flow<ApiResponse<UserInfoResponse>> {
        return apiRequestFlow { mainApiService.getUserByPhoneNumber(phone) }
    }

    /**
     * Takes a whole User rather than an id, and returns only a MessageResponse.
     */
    fun resetUserPassword(user: User): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow { mainApiService.resetUserPassword(user) }
    }
}
