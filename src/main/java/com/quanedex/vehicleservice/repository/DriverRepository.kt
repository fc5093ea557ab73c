/*
 * Exposes driver, trip and online-driver operations as flows of ApiResponse values. Each method
 * hands one MainApiService call to apiRequestFlow and returns the resulting Flow, without changing
 * its argument or its result. The class keeps no state apart from the injected service, so calls
 * do not depend on one another.
 */
package com.quanedex.vehicleservice.repository

import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.apiRequestFlow
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.DriverInfoResponse
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.OnlineDriver
import com.quanedex.vehicleservice.models.OnlineDriverInfoResponse
import com.quanedex.vehicleservice.models.OnlineDriverListInfoResponse
import com.quanedex.vehicleservice.models.Trip
import com.quanedex.vehicleservice.service.main.MainApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The injected MainApiService is the only dependency. Every method goes through it, so replacing
 * it in tests replaces all network access.
 */
class DriverRepository @Inject constructor(
    private val mainApiService: MainApiService
) {

    fun getDriverInfo(id: String): Flow<ApiResponse<DriverInfoResponse>> =
        apiRequestFlow {
            mainApiService.getDriverInfo(id)
        }

    /**
     * Looks up the same DriverInfoResponse as getDriverInfo, keyed by phone number instead of id.
     */
    fun getDriverInfoByPhoneNumber(phone: String): Flow<ApiResponse<DriverInfoResponse>> =
        apiRequestFlow {
            mainApiService.getDriverByPhoneNumber(phone)
        }

    fun getDriverInfoByRouteId(routeId: String): Flow<ApiResponse<DriverInfoResponse>> =
        apiRequestFlow {
            mainApiService.getDriverInfoByRouteId(routeId)
        }

    /**
     * The whole Driver object is passed to the service unchanged.
     */
    fun resetDriverPassword(driver: Driver): Flow<ApiResponse<MessageResponse>> =
        apiRequestFlow {
            mainApiService.resetDriverPassword(driver)
        }

    /**
     * Start and end are separate calls, each taking a Trip. The repository does not record whether
     * a trip is in progress, so callers must pair them.
     */
    fun startDriverTrip(start: Trip): Flow<ApiResponse<MessageResponse>> =
        apiRequestFlow {
            mainApiService.startDriverTrip(start)
        }

    fun endDriverTrip(end: Trip): Flow<ApiResponse<MessageResponse>> =
        apiRequestFlow {
            mainApiService.endDriverTrip(end)
        }

    fun getOnlineDriverInfo(id: String): Flow<ApiResponse<OnlineDriverInfoResponse>> =
        apiRequestFlow {
            mainApiService.getOnlineDriverInfo(id)
        }

    fun getOnlineDriverInfoByRouteID(routeID: String): Flow<ApiResponse<OnlineDriverInfoResponse>> =
        apiRequestFlow {
            mainApiService.getOnlineDriverInfoByRouteID(routeID)
        }

    /**
     * The list is requested by adminId.
     */
    fun getAllOnlineDriverList(adminId: String): Flow<ApiResponse<OnlineDriverListInfoResponse>> =
        apiRequestFlow {
            mainApiService.getAllOnlineDriverList(adminId)
        }

    fun createOnlineDriver(driver: OnlineDriver): Flow<ApiResponse<MessageResponse>> =
        apiRequestFlow {
            mainApiService.createOnlineDriver(driver)
        }

    /**
     * Takes the same OnlineDriver type as createOnlineDriver. Deletion takes only an id.
     */
    fun updateOnlineDriver(driver: OnlineDriver): Flow<ApiResponse<MessageResponse>> =
        apiRequestFlow {
            mainApiService.updateOnlineDriver(driver)
        }

    fun deleteOnlineDriver(id: String): Flow<ApiResponse<MessageResponse>> =
        apiRequestFlow {
            mainApiService.deleteOnlineDriver(id)
        }
}
