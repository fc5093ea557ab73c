/*
 * Serves user lookups by id or by phone number, and password resets, to the UI through three
 * LiveData streams. Each method passes its UserRepository call as a lambda to baseRequest from
 * BaseViewModel, together with that operation's private LiveData and the caller's error handler.
 */
package com.quanedex.vehicleservice.viewmodels

import androidx.lifecycle.MutableLiveData
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.MessageResponse
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.models.UserInfoResponse
import com.quanedex.vehicleservice.repository.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserViewModel @Inject constructor(private val userRepository: UserRepository): BaseViewModel() {

    private val _userInfoResponse = MutableLiveData<ApiResponse<UserInfoResponse>>()
    val userInfoResponse: MutableLiveData<ApiResponse<UserInfoResponse>> get() = _userInfoResponse

    /**
     * Phone lookups return the same UserInfoResponse type as id lookups but are kept on their own
     * stream, separate from the id lookups.
     */
    private val _userByPhoneNumberInfoResponse = MutableLiveData<ApiResponse<UserInfoResponse>>()
    val userByPhoneNumberInfoResponse: MutableLiveData<ApiResponse<UserInfoResponse>> get() = _userByPhoneNumberInfoResponse

    private val _resetUserPasswordResponse = MutableLiveData<ApiResponse<MessageResponse>>()

    val resetUserPasswordResponse: MutableLiveData<ApiResponse<MessageResponse>>
        get() = _resetUserPasswordResponse

    fun getUserByPhoneNumber(phone: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_userByPhoneNumberInfoResponse, coroutinesErrorHandler) {
            userRepository.getUserByPhoneNumber(phone)
        }
    }

    fun getUserInfo(id: String, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_userInfoResponse, coroutinesErrorHandler) {
            userRepository.getUserInfo(id)
        }
    }

    /**
     * The whole User object goes to the repository, and what comes back is a MessageResponse, not
     * updated user data.
     */
    fun resetUserPassword(user: User, coroutinesErrorHandler: CoroutinesErrorHandler) {
        baseRequest(_resetUserPasswordResponse, coroutinesErrorHandler) {
            userRepository.resetUserPassword(user)
        }
    }
}
