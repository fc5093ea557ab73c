/*
 * Supplies the repositories that view models receive, each built around one of the two API
 * services from the singleton module. The module lives in ViewModelComponent and its providers are
 * unscoped, so each injection gets a new repository that wraps the shared service.
 */
package com.quanedex.vehicleservice.di

import com.quanedex.vehicleservice.repository.AdminRepository
import com.quanedex.vehicleservice.repository.AuthRepository
import com.quanedex.vehicleservice.repository.DriverRepository
import com.quanedex.vehicleservice.repository.RouteRepository
import com.quanedex.vehicleservice.repository.UserRepository
import com.quanedex.vehicleservice.service.auth.AuthApiService
import com.quanedex.vehicleservice.service.main.MainApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class HiltModule {
    @Provides
    fun provideUserRepository(mainApiService: MainApiService) = UserRepository(mainApiService)

    @Provides
    fun provideAdminRepository(mainApiService: MainApiService) = AdminRepository(mainApiService)

    /**
     * Only the auth repository uses the auth service. The user, admin, driver and route
     * repositories all use the main service.
     */
    @Provides
    fun provideAuthRepository(authApiService: AuthApiService) = AuthRepository(authApiService)

    @Provides
    fun provideDriverRepository(mainApiService: MainApiService) = DriverRepository(mainApiService)

    @Provides
    fun provideRouteRepository(mainApiService: MainApiService) = RouteRepository(mainApiService)
}
