package com.quanedex.vehicleservice.ui.main.user.home

import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

/**
 * Shows errors from the home screen observers and hides the progress bar
 */
class ObserverErrorHandler(private val fragment: UserHomeFragment) : CoroutinesErrorHandler {
    /**
     * Same as the driver check handler but without logging; it only reports and hides the spinner.
     */
    override fun onError(message: String) {
        fragment.requireView().showSnackbar("Error! $message")
        fragment.binding.progressBar.gone()
    }
}
