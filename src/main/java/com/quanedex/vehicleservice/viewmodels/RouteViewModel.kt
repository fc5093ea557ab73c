/*
 * Serves route create, read, list, update and delete requests to the UI, keeping one LiveData per
 * operation. Each public method wraps its RouteRepository call in a lambda and hands it to
 * baseRequest from BaseViewModel, along with that operation's private LiveData and the caller's
 * error handler. Whatever baseRequest stores for an operation therefore shows up on that
 * operation's public property. The operations share no other state and can be called in any order.
 */
package com.quanedex.vehicleservice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.Route
import com.quanedex.vehicleservice.models.RouteInfoResponse
import com.quanedex.vehicleservice.models.RouteListInfoResponse
import com.quanedex.vehicleservice.repository.RouteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt builds this view model and supplies RouteRepository through the injected constructor.
 */
@HiltViewModel
class RouteViewModel @Inject constructor(private val routeRepository: RouteRepository) : BaseViewModel() {

    private val _createRouteResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    /**
     * Each public getter returns the private instance itself, typed as MutableLiveData, so
     * observers and any code that sets a value act on the same object.
     */
    val createRouteResponse: MutableLiveData<ApiResponse<MessageResponse>> get() = _createRouteResponse

    private val _routeInfoResponse = MutableLiveData<ApiResponse<RouteInfoResponse>>()
    val routeInfoResponse: MutableLiveData<ApiResponse<RouteInfoResponse>> get() = _routeInfoResponse

    private val _allRoutesInfoResponse = MutableLiveData<ApiResponse<RouteListInfoResponse>>()
    val allRoutesInfoResponse: MutableLiveData<ApiResponse<RouteListInfoResponse>> get() = _allRoutesInfoResponse

    /**
     * Update, create and delete all carry MessageResponse but use separate streams, so one
     * operation's reply is kept apart from the others.
     */
    private val _updateRouteInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val updateRouteInfoResponse: MutableLiveData<ApiResponse<MessageResponse>> get() = _updateRouteInfoResponse

    private val _deleteRouteInfoResponse = MutableLiveData<ApiResponse<MessageResponse>>()
    val deleteRouteInfoResponse: MutableLiveData<ApiResponse<MessageResponse>> get() = _deleteRouteInfoResponse

    fun createRoute(route: Route, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_createRouteResponse, coroutinesErrorHandler) {
            routeRepository.createRoute(route)
        }
    }

    fun deleteRoute(routeId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_deleteRouteInfoResponse, coroutinesErrorHandler) {
            routeRepository.deleteRoute(routeId)
        }
    }

    /**
     * The list is requested per adminId, while the routeId-based calls address a single route.
     */
    fun getAllRoutesInfo(adminId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_allRoutesInfoResponse, coroutinesErrorHandler) {
            routeRepository.getAllRoutesInfo(adminId)
        }
    }

    fun getRouteInfo(routeId: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_routeInfoResponse, coroutinesErrorHandler) {
            routeRepository.getRouteInfo(routeId)
        }
    }

    fun updateRoute(route: Route, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_updateRouteInfoResponse, coroutinesErrorHandler) {
            routeRepository.updateRoute(route)
        }
    }
}
