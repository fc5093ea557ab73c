/*
 * Handles a coroutine error while showing the driver's route: the message appears in a snackbar
 * prefixed with "Error!" and the progress bar passed in is hidden.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import android.widget.RelativeLayout
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

class ShowDriverRouteErrorHandler(
    private val activity: DriverActivity,
    private val progressBar: RelativeLayout
) : CoroutinesErrorHandler {
    override fun onError(message: String) {
        activity.binding.root.showSnackbar("Error! $message")
        progressBar.gone()
    }
}
