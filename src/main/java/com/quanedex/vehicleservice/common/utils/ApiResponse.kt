package com.quanedex.vehicleservice.common.utils

/**
 * What a screen sees of one request: Loading first, then Success or Failure.
 */
sealed class ApiResponse<out T> {
    object Loading : ApiResponse<Nothing>()
    data class Success<out T>(val data: T) : ApiResponse<T>()
    /**
     * code is the HTTP status, or the 400 or 408 set by apiRequestFlow.
     */
    data class Failure<out T>(val errorMessage: String, val code: Int) : ApiResponse<T>()
}
