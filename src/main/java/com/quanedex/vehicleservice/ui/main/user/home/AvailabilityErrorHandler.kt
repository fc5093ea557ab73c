/*
 * Implements the coroutine error callback for the availability update: the message goes into a
 * snackbar on the home fragment's view, prefixed with "Error! ".
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.app.Dialog
import android.view.View
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

/**
 * Handles errors while updating the user's availability
 */
class AvailabilityErrorHandler(private val fragment: UserHomeFragment, private val userAvailabilityDialog: Dialog) : CoroutinesErrorHandler {
    override fun onError(message: String) {
        fragment.requireView().showSnackbar("Error! $message")
        // The progress bar belongs to the dialog's layout, so it is looked up on the dialog and
        // not on the fragment.
        userAvailabilityDialog.findViewById<View>(R.id.progress_bar).gone()
    }
}
