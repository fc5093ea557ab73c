package com.quanedex.vehicleservice.ui.main.user.home

import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

/**
 * Handles errors that occur when fetching the user's information
 */
class UserInfoErrorHandler(private val fragment: UserHomeFragment) : CoroutinesErrorHandler {
    /**
     * Only shows the message; no progress bar is hidden here.
     */
    override fun onError(message: String) {
        fragment.requireView().showSnackbar("Error! $message")
    }
}
