/*
 * Retrofit endpoints for the three role logins and for token refresh. Every call suspends and
 * returns a raw Response, so callers check the status before reading the LoginResponse body.
 */
package com.quanedex.vehicleservice.service.auth

import com.quanedex.vehicleservice.models.AdminAuth
import com.quanedex.vehicleservice.models.Auth
import com.quanedex.vehicleservice.models.LoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApiService {

    @POST("admin/login")
    suspend fun adminLogin(@Body auth: AdminAuth): Response<LoginResponse>

    @POST("users/login")
    suspend fun userLogin(@Body auth: Auth): Response<LoginResponse>

    @POST("drivers/login")
    suspend fun driverLogin(@Body auth: Auth): Response<LoginResponse>

    /**
     * The token is sent as the Authorization header exactly as passed. The id is inserted into the
     * path unescaped.
     */
    @GET("token/refresh/{id}")
    suspend fun refreshToken(
        @Header("Authorization") token: String,
        @Path("id", encoded = true) userID: String
    ): Response<LoginResponse>
}
