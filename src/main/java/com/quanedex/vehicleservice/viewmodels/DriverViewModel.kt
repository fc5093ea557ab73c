package com.quanedex.vehicleservice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.DriverInfoResponse
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.OnlineDriver
import com.quanedex.vehicleservice.models.OnlineDriverInfoResponse
import com.quanedex.vehicleservice.models.OnlineDriverListInfoResponse
import com.quanedex.vehicleservice.models.Trip
import com.quanedex.vehicleservice.repository.DriverRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

// Annotation for Hilt to inject dependencies into this ViewModel
@HiltViewModel
class DriverViewModel  @Inject constructor(
    private val driverRepository: DriverRepository // Injecting the DriverRepository
) : BaseViewModel()  // Extending the BaseViewModel, which provides baseRequest
{

    //_____________________________________DRIVER DETAILS VIEW MODELS__________________________________

    // LiveData to hold the driver information retrieved by driver ID (private, mutable)
    private val _driverInfoResponse = MutableLiveData<ApiResponse<DriverInfoResponse>>()
    /**
     * Exposes the same object as the private field, so values posted here reach observers. The
     * by-ID, by-route and by-phone lookups each have their own stream even though all three carry
     * DriverInfoResponse, so a screen watching one lookup never receives another's result.
     */
    val driverInfoResponse: MutableLiveData<ApiResponse<DriverInfoResponse>> = _driverInfoResponse

    // LiveData to hold the driver information retrieved by route ID (private, mutable)
    private val _driverInfoByRouteIdResponse = MutableLiveData<ApiResponse<DriverInfoResponse>>()
    val driverInfoByRouteIdResponse: MutableLiveData<ApiResponse<DriverInfoResponse>> = _driverInfoByRouteIdResponse

    // LiveData to hold the driver information retrieved by phone number (private, mutable)
    private val _driverInfoByPhoneNumberResponse = MutableLiveData<ApiResponse<DriverInfoResponse>>()
    val driverInfoByPhoneNumberResponse: MutableLiveData<ApiResponse<DriverInfoResponse>> = _driverInfoByPhoneNumberResponse

    // LiveData to hold information about the online driver (private, mutable)
    private val _onlineDriverInfoResponse = MutableLiveData<ApiResponse<OnlineDriverInfoResponse>>()
    val onlineDriverInfoResponse: MutableLiveData<ApiResponse<OnlineDriverInfoResponse>> = _onlineDriverInfoResponse

    // LiveData to hold information about the online driver for a specific route (private, mutable)
    private val _onlineDriverInfoByRouteIDResponse = MutableLiveData<ApiResponse<OnlineDriverInfoResponse>>()
    /**
     * Kept apart from onlineDriverInfoResponse so route-based and ID-based lookups of an online
     * driver can be observed at the same time without overwriting each other.
     */
    val onlineDriverInfoByRouteIDResponse: MutableLiveData<ApiResponse<OnlineDriverInfoResponse>> = _onlineDriverInfoByRouteIDResponse

    // LiveData to hold the list of all currently online drivers (private, mutable)
    private val _onlineDriverListInfoResponse = MutableLiveData<ApiResponse<OnlineDriverListInfoResponse>>()
    /**
     * Holds the whole list in one ApiResponse, so each fetch replaces the previous list rather
     * than adding to it.
     */
    val onlineDriverListInfoResponse: MutableLiveData<ApiResponse<OnlineDriverListInfoResponse>> = _onlineDriverListInfoResponse

    // LiveData to hold the response after deleting an online driver (private, mutable)
    private val _deleteOnlineDriverResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    /**
     * Delete, create and update each post to their own stream, so an observer can tell which write
     * a MessageResponse answers.
     */
    val deleteOnlineDriverResponse: MutableLiveData<ApiResponse<MessageResponse>> = _deleteOnlineDriverResponse

    // LiveData to hold the response after creating a new online driver (private, mutable)
    private val _createOnlineDriverResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val createOnlineDriverResponse: MutableLiveData<ApiResponse<MessageResponse>> = _createOnlineDriverResponse

    // LiveData to hold the response after updating an online driver (private, mutable)
    private val _updateOnlineDriverResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val updateOnlineDriverResponse: MutableLiveData<ApiResponse<MessageResponse>> = _updateOnlineDriverResponse

    // LiveData to hold the response after starting a driver's trip (private, mutable)
    private val _startDriverTripResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    /**
     * Start and end use separate streams even though both take a Trip, so a late start reply
     * cannot be read as the result of an end.
     */
    val startDriverTripResponse: MutableLiveData<ApiResponse<MessageResponse>> = _startDriverTripResponse

    // LiveData to hold the response after ending a driver's trip (private, mutable)
    private val _endDriverTripResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val endDriverTripResponse: MutableLiveData<ApiResponse<MessageResponse>> = _endDriverTripResponse

    // LiveData to hold the response after resetting a driver's password (private, mutable)
    private val _resetDriverPasswordResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    /**
     * Only the reply to the reset request is kept here; the Driver sent is not stored by this
     * class.
     */
    val resetDriverPasswordResponse: MutableLiveData<ApiResponse<MessageResponse>> = _resetDriverPasswordResponse

    /**
     * The repository call sits in a lambda, so it runs only when baseRequest invokes it, and its
     * result goes to the LiveData passed as the first argument. Failures are passed to the given
     * handler.
     */
    fun createOnlineDriver(driver: OnlineDriver,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_createOnlineDriverResponse,coroutinesErrorHandler) { driverRepository.createOnlineDriver(driver) }
    }

    /**
     * The id is passed to the repository unchanged; this class does no checks on it, including for
     * an empty string.
     */
    fun deleteOnlineDriver(id: String,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_deleteOnlineDriverResponse,coroutinesErrorHandler) { driverRepository.deleteOnlineDriver(id) }
    }

    /**
     * Writes to endDriverTripResponse, not startDriverTripResponse, although it takes the same
     * Trip type as startDriverTrip.
     */
    fun endDriverTrip(end: Trip,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_endDriverTripResponse,coroutinesErrorHandler) { driverRepository.endDriverTrip(end) }
    }

    /**
     * Fetches the online drivers for the given adminId, and the reply replaces any earlier list in
     * onlineDriverListInfoResponse.
     */
    fun getAllOnlineDriverList(adminId: String,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_onlineDriverListInfoResponse,coroutinesErrorHandler) { driverRepository.getAllOnlineDriverList(adminId) }
    }

    /**
     * The result goes to the phone-number stream, not driverInfoResponse, even though the response
     * type is the same.
     */
    fun getDriverByPhoneNumber(phone: String,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_driverInfoByPhoneNumberResponse,coroutinesErrorHandler) { driverRepository.getDriverInfoByPhoneNumber(phone) }
    }

    fun getDriverInfo(driverId: String,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_driverInfoResponse,coroutinesErrorHandler) { driverRepository.getDriverInfo(driverId) }
    }

    fun getDriverInfoByRouteId(routeId: String,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_driverInfoByRouteIdResponse,coroutinesErrorHandler) { driverRepository.getDriverInfoByRouteId(routeId) }
    }

    fun getOnlineDriverInfo(id: String,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_onlineDriverInfoResponse,coroutinesErrorHandler) { driverRepository.getOnlineDriverInfo(id) }
    }

    /**
     * Pairs with onlineDriverInfoByRouteIDResponse; getOnlineDriverInfo posts to a different
     * stream.
     */
    fun getOnlineDriverInfoByRouteID(routeID: String,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_onlineDriverInfoByRouteIDResponse,coroutinesErrorHandler) { driverRepository.getOnlineDriverInfoByRouteID(routeID) }
    }

    fun resetDriverPassword(driver: Driver,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_resetDriverPasswordResponse,coroutinesErrorHandler) { driverRepository.resetDriverPassword(driver) }
    }

    fun startDriverTrip(start: Trip,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_startDriverTripResponse,coroutinesErrorHandler) { driverRepository.startDriverTrip(start) }
    }

    /**
     * Shares the OnlineDriver type with createOnlineDriver, but its reply goes only to
     * updateOnlineDriverResponse.
     */
    fun updateOnlineDriver(driver: OnlineDriver,coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_updateOnlineDriverResponse,coroutinesErrorHandler) { driverRepository.updateOnlineDriver(driver) }
    }
}
