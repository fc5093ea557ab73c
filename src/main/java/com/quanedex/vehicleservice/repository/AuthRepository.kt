/*
 * Exposes three login calls, each forwarding its credentials to the injected AuthApiService inside
 * apiRequestFlow and returning a Flow of ApiResponse wrapping a LoginResponse; the repository
 * keeps no state of its own.
 */
package com.quanedex.vehicleservice.repository

import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.apiRequestFlow
import com.quanedex.vehicleservice.models.AdminAuth
import com.quanedex.vehicleservice.models.Auth
import com.quanedex.vehicleservice.models.LoginResponse
import com.quanedex.vehicleservice.service.auth.AuthApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AuthRepository @Inject constructor(
    private val authApiService: AuthApiService
) {

    /**
     * Admin login takes AdminAuth, while driver and user login below share the Auth type.
     */
    fun adminLogin(auth: AdminAuth): Flow<ApiResponse<LoginResponse>> {
        return apiRequestFlow { authApiService.adminLogin(auth) }
    }

    fun driverLogin(auth: Auth): Flow<ApiResponse<LoginResponse>> {
        return apiRequestFlow { authApiService.driverLogin(auth) }
    }

    fun userLogin(auth: Auth): Flow<ApiResponse<LoginResponse>> {
        return apiRequestFlow { authApiService.userLogin(auth) }
    }
}
