/*
 * Builds the app-wide networking and storage objects once per process. These are a Retrofit
 * builder aimed at the API base URL with Gson conversion, an OkHttp client with an auth
 * interceptor and authenticator, the two API services, the DataStore manager and an IO dispatcher.
 * The interceptor and the authenticator receive the same DataStore manager, so they work from the
 * same stored data. Both API services come from one shared builder but get different clients.
 */
package com.quanedex.vehicleservice.di

import android.content.Context
import com.quanedex.vehicleservice.common.utils.AuthAuthenticator
import com.quanedex.vehicleservice.common.utils.AuthInterceptor
import com.quanedex.vehicleservice.common.utils.Constants
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import com.quanedex.vehicleservice.service.auth.AuthApiService
import com.quanedex.vehicleservice.service.main.MainApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.coroutines.CoroutineContext

@Module
@InstallIn(SingletonComponent::class)
class SingletonModule {
    @Provides
    @Singleton
    fun provideRetrofitBuilder(): Retrofit.Builder {
        // Both service providers configure this single shared builder. Each sets its own client
        // before calling build, which captures the settings at that moment, so the client call
        // must stay ahead of build.
        return Retrofit.Builder()
            .baseUrl(Constants.apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        authAuthenticator: AuthAuthenticator
        ): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BASIC logs only the request line and the response status, never the headers or bodies
        // that carry passwords and tokens.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // OkHttp runs application interceptors in the order they were added, so the auth
        // interceptor changes the request before logging sees it. OkHttp calls the authenticator
        // when a response comes back 401.
        return OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(loggingInterceptor)
            .authenticator(authAuthenticator)
            .build()
    }

    @Provides
    @Singleton
    fun provideAuthInterceptor(dataStoreManager: DataStoreManager): AuthInterceptor {
        return AuthInterceptor(dataStoreManager)
    }

    @Provides
    @Singleton
    fun provideAuthAuthenticator(
        @ApplicationContext context: Context,
        dataStoreManager: DataStoreManager
    ): AuthAuthenticator {
        return AuthAuthenticator(
            context = context,
            dataStoreManager = dataStoreManager
        )
    }

    @Provides
    @Singleton
    fun provideMainAPIService(okHttpClient: OkHttpClient, retrofit: Retrofit.Builder): MainApiService {
        return retrofit
            .client(okHttpClient)
            .build()
            .create(MainApiService::class.java)
    }

    /**
     * Builds from the shared builder with a plain client, so logins never carry the main client's
     * auth header or token refresh.
     */
    @Provides
    @Singleton
    fun provideAuthAPIService(retrofit: Retrofit.Builder): AuthApiService {
        return retrofit
            .client(OkHttpClient())
            .build()
            .create(AuthApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideDataStoreManager(@ApplicationContext context: Context): DataStoreManager {
        return DataStoreManager(context)
    }

    /**
     * Any injection of a plain CoroutineContext receives the IO dispatcher, which suits blocking
     * network and disk work.
     */
    @Provides
    @Singleton
    fun provideCoroutineContext(): CoroutineContext = Dispatchers.IO
}
