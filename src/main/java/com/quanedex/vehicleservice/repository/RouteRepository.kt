/*
 * Wraps the route endpoints of MainApiService, turning each create, read, update, delete and list
 * call into a Flow of ApiResponse through apiRequestFlow. The injected service is the only state
 * held, so calls need no particular order.
 */
package com.quanedex.vehicleservice.repository

import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.apiRequestFlow
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.RouteInfoResponse
import com.quanedex.vehicleservice.models.RouteListInfoResponse
import com.quanedex.vehicleservice.service.main.MainApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RouteRepository @Inject constructor(
    private val mainApiService: MainApiService
) {
    /**
     * Create and update return only a MessageResponse, so route data is read back through
     * getRouteInfo.
     */
    fun createRoute(route: Route): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow { mainApiService.createRoute(route) }
    }

    fun deleteRoute(routeId: String): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow { mainApiService.deleteRoute(routeId) }
    }

    fun getRouteInfo(routeId: String): Flow<ApiResponse<RouteInfoResponse>> {
        return apiRequestFlow { mainApiService.getRouteInfo(routeId) }
    }

    fun updateRoute(route: Route): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow { mainApiService.updateRoute(route) }
    }

    /**
     * Lists routes by admin id rather than route id, returning them together in one
     * RouteListInfoResponse.
     */
    fun getAllRoutesInfo(adminId: String): Flow<ApiResponse<RouteListInfoResponse>> {
        return apiRequestFlow { mainApiService.getAllRoutesInfo(adminId) }
    }
}
