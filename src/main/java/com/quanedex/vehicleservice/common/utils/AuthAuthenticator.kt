/*
 * Refreshes the login when a server rejects a request for missing or expired authorization. OkHttp
 * calls authenticate on the network thread. That method reads the stored refresh token and person
 * ID and passes them to getNewToken, which calls the refresh endpoint. On success the new tokens
 * are saved and the original request is rebuilt with the new access token. On failure the stored
 * data is wiped, MainActivity is opened and null is returned, so OkHttp stops retrying.
 */
package com.quanedex.vehicleservice.common.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import com.quanedex.vehicleservice.models.LoginResponse
import com.quanedex.vehicleservice.service.auth.AuthApiService
import com.quanedex.vehicleservice.ui.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthAuthenticator @Inject constructor(
    private val context: Context,
    private val dataStoreManager: DataStoreManager
) : Authenticator {

    private suspend fun getNewToken(refreshToken: String?,personId:String?): Response<LoginResponse>? {
        // With an empty refresh token or person ID there is nothing to refresh: MainActivity is
        // opened and null gives the 401 back to the caller.
        if (refreshToken.isNullOrEmpty()||personId.isNullOrEmpty()){
            context.startActivity(Intent(context, MainActivity::class.java).apply {
                // A Context that is not an Activity needs this flag to start an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
            return null
        }

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }

        // This client carries only the logging interceptor and no authenticator, so a 401 from the
        // refresh call cannot re-enter authenticate.
        val client = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()

        val retrofit = Retrofit.Builder()
            .baseUrl(Constants.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(AuthApiService::class.java)
        // The refresh token goes in as the bearer credential. The caller checks whether the
        // Response succeeded.
        return retrofit.refreshToken("Bearer $refreshToken",personId)
    }

    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {
        // authenticate is synchronous, so runBlocking bridges to the suspend store. first() takes
        // the current stored value and then stops collecting.
        val refreshToken = runBlocking {
            dataStoreManager.getRefreshToken().first()
        }

        val personID = runBlocking {
            dataStoreManager.getPersonID().first()
        }

        // This stays null unless the refresh returned a body, and null tells OkHttp to hand the
        // 401 back to the caller.
        var newRequest: Request? = null
        runBlocking {
            // A null result leaves the block early and keeps newRequest null.
            val newTokenResponse = getNewToken(refreshToken,personID) ?: return@runBlocking
            Log.e("expire",newTokenResponse.message().toString())
            if (!newTokenResponse.isSuccessful || newTokenResponse.body() == null) {
                // Wiping the store means the next 401 finds an empty refresh token and takes the
                // early return in getNewToken.
                dataStoreManager.deleteAllDataFromDataStore()
                Log.e("Token expire","Please Log in again!!")
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            } else {
                val tokenResponse = newTokenResponse.body()

                tokenResponse?.run {
                    // Inside run, the bare refreshToken would resolve to the local val read above,
                    // so this.refreshToken is needed to reach the response's new token.
                    dataStoreManager.saveRefreshToken(this.refreshToken)
                    dataStoreManager.saveAccessToken(accessToken)
                    // header() replaces the Authorization header the interceptor added instead of
                    // appending a second one.
                    val finalRequest = response.request.newBuilder()
                        .header("Authorization", "Bearer $accessToken")
                        .build()

                    newRequest = finalRequest
                }

            }
        }
        return newRequest

    }
}
