/*
 * Observes the availability update request. Loading shows the dialog's progress bar. Failure hides
 * it and shows the response's error message. Success hides it, confirms with a snackbar and closes
 * the dialog.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.app.Dialog
import android.view.View
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.models.MessageResponse

 /**
 * Handles the response to updating the user's availability
 */
class AvailabilityUpdateHandler(private val userAvailabilityDialog: Dialog, private val fragment: UserHomeFragment) : (ApiResponse<MessageResponse>) -> Unit {
    override fun invoke(response: ApiResponse<MessageResponse>) {
        when (response) {
            is ApiResponse.Success -> {
                userAvailabilityDialog.findViewById<View>(R.id.progress_bar).gone()
                fragment.requireView().showSnackbar("Your availability is updated successfully!")
                // The snackbar goes on the fragment's view, so it stays visible after cancel,
                // which dismisses the dialog and fires any cancel listener.
                userAvailabilityDialog.cancel()
            }
            is ApiResponse.Loading -> {
                userAvailabilityDialog.findViewById<View>(R.id.progress_bar).visible()
            }
            is ApiResponse.Failure -> {
                userAvailabilityDialog.findViewById<View>(R.id.progress_bar).gone()
                // The error text is shown as received, without the "Error! " prefix the error
                // handlers add.
                fragment.requireView().showSnackbar(response.errorMessage)
            }
        }
    }
}
