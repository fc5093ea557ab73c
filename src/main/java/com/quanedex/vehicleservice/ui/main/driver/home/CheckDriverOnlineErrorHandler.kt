/*
 * Handles a coroutine error on the driver screen by showing the message in a snackbar prefixed
 * with "Error!" and hiding the binding's progress bar.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

class CheckDriverOnlineErrorHandler(private val activity: DriverActivity) : CoroutinesErrorHandler {
    override fun onError(message: String) {
        activity.binding.root.showSnackbar("Error! $message")
        activity.binding.progressBar.gone()
    }
}
