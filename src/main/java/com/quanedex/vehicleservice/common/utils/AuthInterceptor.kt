/*
 * Adds the stored access token as a bearer Authorization header to each outgoing request, blocking
 * to read it from the store.
 */
package com.quanedex.vehicleservice.common.utils

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor @Inject constructor(
    private val dataStoreManager: DataStoreManager
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val accessToken = runBlocking { dataStoreManager.getAccessToken().first() }
        val request: Request.Builder = chain.request().newBuilder()
        // addHeader appends rather than replaces any Authorization header already on the request.
        request.addHeader("Authorization", "Bearer $accessToken")
        return chain.proceed(request.build())
    }

}
