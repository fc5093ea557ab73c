/*
 * Handles a coroutine error on the driver screen: the message appears in a snackbar prefixed with
 * "Error!" and the binding's progress bar is hidden.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

class RefreshRouteErrorHandler(private val activity: DriverActivity) : CoroutinesErrorHandler {
    override fun onError(message: String) {
        activity.binding.root.showSnackbar("Error! $message")
        activity.binding.progressBar.gone()
    }
}
