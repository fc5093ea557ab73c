/*
 * Each login hands its repository Flow to baseRequest, which collects it on the IO dispatcher and
 * writes every emission into _loginResponse on the main thread. An exception skips the LiveData
 * and goes to the passed CoroutinesErrorHandler instead. Since all three logins write the same
 * LiveData, an observer cannot tell which login produced a value.
 */
package com.quanedex.vehicleservice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.AdminAuth
import com.quanedex.vehicleservice.models.Auth
import com.quanedex.vehicleservice.models.LoginResponse
import com.quanedex.vehicleservice.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The three logins share one LiveData; a screen only starts its own.
 */
@HiltViewModel
class AuthViewModel @Inject constructor(private val authRepository: AuthRepository) : BaseViewModel() {

    private val _loginResponse = MutableLiveData<ApiResponse<LoginResponse>>()
    /**
     * Returns the same MutableLiveData instance, so observers see every value set by any login.
     */
    val loginResponse: MutableLiveData<ApiResponse<LoginResponse>> get() = _loginResponse

    fun adminLogin(auth: AdminAuth, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_loginResponse, coroutinesErrorHandler) { authRepository.adminLogin(auth) }
    }

    fun driverLogin(auth: Auth, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_loginResponse, coroutinesErrorHandler) { authRepository.driverLogin(auth) }
    }

    fun userLogin(auth: Auth, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_loginResponse, coroutinesErrorHandler) { authRepository.userLogin(auth) }
    }
}
