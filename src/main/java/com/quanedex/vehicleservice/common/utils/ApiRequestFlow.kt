package com.quanedex.vehicleservice.common.utils

import com.google.gson.Gson
import com.quanedex.vehicleservice.models.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Emits Loading, then Success with the body, or Failure with the server's ErrorResponse message
 * and the HTTP status (a thrown exception is a Failure with code 400, a timeout one with 408).
 */
fun <T> apiRequestFlow(call: suspend () -> Response<T>): Flow<ApiResponse<T>> = flow {
    emit(ApiResponse.Loading)
    // A 20-second limit covers the whole call, including reading the error body.
    val result = withTimeoutOrNull(20000L) {
        try {
            val response = call()
            val body = response.body()
            // A successful status with an empty body is still a Failure.
            if (response.isSuccessful && body != null) {
                ApiResponse.Success(body)
            } else {
                val error = response.errorBody()?.charStream()?.use {
                    // An error body that can't be parsed falls back to the HTTP status message.
                    runCatching { Gson().fromJson(it, ErrorResponse::class.java) }.getOrNull()
                }
                ApiResponse.Failure(error?.message ?: response.message(), response.code())
            }
        } catch (e: Exception) {
            ApiResponse.Failure(e.message ?: e.toString(), 400)
        }
    }
    emit(result ?: ApiResponse.Failure("Timeout! Please try again.", 408))
}.flowOn(Dispatchers.IO)
