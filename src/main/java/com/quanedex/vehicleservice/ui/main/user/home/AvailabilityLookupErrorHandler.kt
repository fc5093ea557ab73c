/*
 * Implements the coroutine error callback for loading the user details behind the availability
 * dialog: it shows the message as a snackbar and hides the dialog's progress bar.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.app.Dialog
import android.view.View
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler

/**
 * Handles errors while fetching the user's information for the availability dialog
 */
class AvailabilityLookupErrorHandler(private val fragment: UserHomeFragment, private val userAvailabilityDialog: Dialog) : CoroutinesErrorHandler {
    override fun onError(message: String) {
        // requireView throws if the fragment has no view when the error arrives.
        fragment.requireView().showSnackbar("Error! $message")
        userAvailabilityDialog.findViewById<View>(R.id.progress_bar).gone()
    }
}
