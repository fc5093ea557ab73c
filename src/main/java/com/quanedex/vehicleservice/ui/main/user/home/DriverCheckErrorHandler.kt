/*
 * Coroutine error callback for the online-driver check: it shows the message in a snackbar, hides
 * the home screen's progress bar and logs the message under the driver_err tag.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.util.Log
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

/**
 * Handles errors while checking whether the driver is online
 */
class DriverCheckErrorHandler(private val fragment: UserHomeFragment) : CoroutinesErrorHandler {
    override fun onError(message: String) {

        fragment.requireView().showSnackbar("Error! $message")
        fragment.binding.progressBar.gone()
        Log.e("driver_err", message)
    }
}
