/*
 * Exposes admin-side operations on drivers, users, routes, the admin account and email
 * verification as Flows of ApiResponse. Each method hands its arguments unchanged to a
 * MainApiService call inside an apiRequestFlow block. No state is kept here, and no method calls
 * another or depends on an earlier call. How loading, success and failure are emitted is left to
 * apiRequestFlow. Callers get the outcome by collecting the returned Flow.
 */
package com.quanedex.vehicleservice.repository

import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.apiRequestFlow
import com.quanedex.vehicleservice.models.Admin
import com.quanedex.vehicleservice.models.AdminInfoResponse
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.DriverListInfoResponse
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.RouteListInfoResponse
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.models.UserListInfoResponse
import com.quanedex.vehicleservice.service.main.MainApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AdminRepository @Inject constructor(private val mainApiService: MainApiService) {

    /**
     * Takes only the driver ID. The list queries below also take an admin ID.
     */
    fun deleteDriverInfo(driverId: String): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.deleteDriverInfo(driverId)
        }
    }

    fun deleteUserInfo(userId: String): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.deleteUserInfo(userId)
        }
    }

    fun getAdminInfo(id: String): Flow<ApiResponse<AdminInfoResponse>> {
        return apiRequestFlow {
            mainApiService.getAdminInfo(id)
        }
    }

    fun getAllDriversInfo(adminId: String): Flow<ApiResponse<DriverListInfoResponse>> {
        return apiRequestFlow {
            mainApiService.getAllDriversInfo(adminId)
        }
    }

    /**
     * The admin ID goes first and the stoppage ID second, which is the same order as the service
     * call's parameters.
     */
    fun getAllUsersByStoppageID(
        adminID: String,
        stoppageID: String,
    ): Flow<ApiResponse<UserListInfoResponse>> {
        return apiRequestFlow {
            mainApiService.getAllUsersByStoppageID(adminID, stoppageID)
        }
    }

    fun getAllUsersInfo(adminId: String): Flow<ApiResponse<UserListInfoResponse>> {
        return apiRequestFlow {
            mainApiService.getAllUsersInfo(adminId)
        }
    }

    fun getPendingUsersInfo(adminId: String): Flow<ApiResponse<UserListInfoResponse>> {
        return apiRequestFlow {
            mainApiService.getPendingUsersInfo(adminId)
        }
    }

    /**
     * Although it is named for a route list, it delegates to getAllRoutesInfo with the admin ID.
     */
    fun getRouteListInfo(adminId: String): Flow<ApiResponse<RouteListInfoResponse>> {
        return apiRequestFlow {
            mainApiService.getAllRoutesInfo(adminId)
        }
    }

    fun registerDriver(driver: Driver): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.registerDriver(driver)
        }
    }

    fun registerUser(user: User): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.registerUser(user)
        }
    }

    /**
     * The whole Admin object is passed as given, and no field is read or checked here.
     */
    fun resetAdminPassword(admin: Admin): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.resetAdminPassword(admin)
        }
    }

    /**
     * The caller supplies the code, which is passed through as is; this method neither generates
     * nor checks it.
     */
    fun sendEmailVerificationCode(
        email: String,
        code: String,
    ): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.sendEmailVerificationCode(email, code)
        }
    }

    /**
     * Unlike the delete methods, no separate ID is passed. Only the Driver object reaches the
     * service, as in registerDriver.
     */
    fun updateDriverInfo(driver: Driver): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.updateDriverInfo(driver)
        }
    }

    /**
     * Like updateDriverInfo, this passes the whole User object with no separate ID.
     */
    fun updateUserInfo(user: User): Flow<ApiResponse<MessageResponse>> {
        return apiRequestFlow {
            mainApiService.updateUserInfo(user)
        }
    }

}
