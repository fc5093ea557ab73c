/*
 * Shows a snackbar reading "Error!" followed by the message over the fragment's view, and hides
 * the fragment's progress bar.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

class RouteErrorHandler(private val fragment: UserHomeFragment) : CoroutinesErrorHandler{
    override fun onError(message: String) {
        showSnackbar(fragment.requireView(), "Error! $message")
        gone(fragment.binding.progressBar)
    }
}
