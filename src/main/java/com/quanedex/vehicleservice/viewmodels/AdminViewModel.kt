/*
 * Gives admin screens one method per admin operation, each handing baseRequest a result holder,
 * the caller's CoroutinesErrorHandler and a lambda that calls the matching AdminRepository
 * function. Every operation has its own private MutableLiveData and a public getter returning that
 * same instance, so a screen observes one holder per request kind. The repository call sits inside
 * a lambda, so it runs only if and when baseRequest invokes it, not when the public method is
 * entered. The repository arrives through Hilt constructor injection, and this class declares no
 * state beyond these holders.
 */
package com.quanedex.vehicleservice.viewmodels

import androidx.lifecycle.MutableLiveData

import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.Admin
import com.quanedex.vehicleservice.models.AdminInfoResponse
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.DriverListInfoResponse
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.RouteListInfoResponse
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.models.UserListInfoResponse
import com.quanedex.vehicleservice.repository.AdminRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * Hilt creates this view model and supplies adminRepository through the injected constructor, so
 * screens obtain it from Hilt rather than constructing it.
 */
@HiltViewModel
class AdminViewModel @Inject constructor(
    private val adminRepository: AdminRepository
) : BaseViewModel() {

    /**
     * Backing holder for getAdminInfo results; the getter below returns this same object typed as
     * MutableLiveData, so callers can observe it and also set values on it.
     */
    private val _adminInfoResponse = MutableLiveData<ApiResponse<AdminInfoResponse>>()
    val adminInfoResponse: MutableLiveData<ApiResponse<AdminInfoResponse>>
        get() = _adminInfoResponse

    /**
     * getPendingUsersInfo, getAllUsersInfo and getAllUsersByStoppageID each pass a different
     * holder to baseRequest, although all three carry UserListInfoResponse, which keeps the three
     * list queries apart.
     */
    private val _pendingUsersInfoResponse = MutableLiveData<ApiResponse<UserListInfoResponse>>()
    val pendingUsersInfoResponse: MutableLiveData<ApiResponse<UserListInfoResponse>>
        get() = _pendingUsersInfoResponse

    private val _usersInfoResponse = MutableLiveData<ApiResponse<UserListInfoResponse>>()
    val usersInfoResponse: MutableLiveData<ApiResponse<UserListInfoResponse>>
        get() = _usersInfoResponse

    private val _routeListInfoResponse = MutableLiveData<ApiResponse<RouteListInfoResponse>>()
    val routeListInfoResponse: MutableLiveData<ApiResponse<RouteListInfoResponse>>
        get() = _routeListInfoResponse

    /**
     * First of eight MessageResponse holders; each create, update, delete, email or password call
     * passes its own, so their replies are observed separately.
     */
    private val _updateUserInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val updateUserInfoResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _updateUserInfoResponse

    private val _deleteUserInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val deleteUserInfoResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _deleteUserInfoResponse

    private val _registerUserInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val registerUserInfoResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _registerUserInfoResponse

    private val _registerDriverInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val registerDriverInfoResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _registerDriverInfoResponse

    private val _allDriversInfoResponse = MutableLiveData<ApiResponse<DriverListInfoResponse>>()
    val allDriversInfoResponse: MutableLiveData<ApiResponse<DriverListInfoResponse>>
        get() = _allDriversInfoResponse

    private val _updateDriverInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val updateDriverInfoResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _updateDriverInfoResponse

    private val _deleteDriverInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val deleteDriverInfoResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _deleteDriverInfoResponse


    private val _sentEmailResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val sentEmailResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _sentEmailResponse

    private val _resetAdminPasswordResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val resetAdminPasswordResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _resetAdminPasswordResponse

    /**
     * Holder for the stoppage query; its public property below shares the name of the
     * getAllUsersByStoppageID function, which Kotlin allows because one is read and the other is
     * called.
     */
    private val _getAllUsersByStoppageID = MutableLiveData<ApiResponse<UserListInfoResponse>>()
    val getAllUsersByStoppageID: MutableLiveData<ApiResponse<UserListInfoResponse>>
        get() = _getAllUsersByStoppageID


    /**
     * driverId is captured by the lambda and used only when baseRequest runs it; the holder passed
     * is _deleteDriverInfoResponse.
     */
    fun deleteDriverInfo(driverId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _deleteDriverInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.deleteDriverInfo(driverId) }
    }

    fun deleteUserInfo(userId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _deleteUserInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.deleteUserInfo(userId) }
    }


    fun getAdminInfo(id: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _adminInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.getAdminInfo(id) }
    }


    fun getAllDriversInfo(adminId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _allDriversInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.getAllDriversInfo(adminId) }
    }

    /**
     * adminID and stoppageID are both String and are forwarded in that order, so swapping them at
     * a call site still compiles but queries with the IDs reversed.
     */
    fun getAllUsersByStoppageID(
        adminID: String,
        stoppageID: String,
        coroutinesErrorHandler: CoroutinesErrorHandler
    ) {
        baseRequest(
            _getAllUsersByStoppageID,
            coroutinesErrorHandler
        ) { adminRepository.getAllUsersByStoppageID(adminID, stoppageID) }
    }

    fun getAllUsersInfo(adminId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _usersInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.getAllUsersInfo(adminId) }
    }


    fun getPendingUsersInfo(adminId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _pendingUsersInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.getPendingUsersInfo(adminId) }
    }

    fun getRouteListInfo(adminId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _routeListInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.getRouteListInfo(adminId) }
    }

    /**
     * The whole Driver object goes to the repository as given; this method builds or checks none
     * of its fields.
     */
    fun registerDriver(driver: Driver, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _registerDriverInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.registerDriver(driver) }
    }


    fun registerUser(user: User, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _registerUserInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.registerUser(user) }
    }

    /**
     * Takes a full Admin rather than a password string, so whatever fields the repository needs
     * must already be set on it.
     */
    fun resetAdminPassword(admin: Admin, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _resetAdminPasswordResponse,
            coroutinesErrorHandler
        ) { adminRepository.resetAdminPassword(admin) }
    }


    /**
     * email and code are positional Strings, so their order matters; the holder used is
     * _sentEmailResponse, whose name differs from this method's.
     */
    fun sendEmailVerificationCode(
        email: String,
        code: String,
        coroutinesErrorHandler: CoroutinesErrorHandler
    ) {
        baseRequest(
            _sentEmailResponse,
            coroutinesErrorHandler
        ) { adminRepository.sendEmailVerificationCode(email, code) }
    }

    /**
     * The result goes to _updateDriverInfoResponse, separate from _registerDriverInfoResponse, so
     * registering and updating a driver can be observed independently.
     */
    fun updateDriverInfo(driver: Driver, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _updateDriverInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.updateDriverInfo(driver) }
    }

    /**
     * Counterpart of updateDriverInfo for users; the User object is forwarded without changes, and
     * the holder is _updateUserInfoResponse.
     */
    fun updateUserInfo(user: User, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(
            _updateUserInfoResponse,
            coroutinesErrorHandler
        ) { adminRepository.updateUserInfo(user) }
    }
}
