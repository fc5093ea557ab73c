/*
 * Observes the user-info request behind the profile dialog, and every call first shows the
 * dialog's progress bar. Success copies the name, phone and address into the dialog's text views,
 * adds the stoppage name and hides the bar. Loading keeps the bar shown, and failure hides it and
 * shows the error as a snackbar on the fragment's view.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.app.Dialog
import android.widget.RelativeLayout
import android.widget.TextView
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.models.UserInfoResponse

/**
 * Shows the user's profile information in the profile dialog
 */
class UserProfileDialogHandler(private val userProfileDialog: Dialog, private val fragment: UserHomeFragment) : (ApiResponse<UserInfoResponse>) -> Unit {
    override fun invoke(response: ApiResponse<UserInfoResponse>) {
        val progressBar = userProfileDialog.findViewById<RelativeLayout>(R.id.progress_bar)
        progressBar.visible()

        when (response) {
            is ApiResponse.Success -> {
                val name = userProfileDialog.findViewById<TextView>(R.id.tv_name)
                name.text = response.data.userInfo.userName
                val phone = userProfileDialog.findViewById<TextView>(R.id.tv_phone)
                phone.text = response.data.userInfo.phone
                val address = userProfileDialog.findViewById<TextView>(R.id.tv_address)
                address.text = response.data.userInfo.address
                val stoppageName = userProfileDialog.findViewById<TextView>(R.id.tv_stoppageName)
                // The stoppage name does not come from this response; it is read from the
                // fragment, so the dialog shows whatever value the fragment holds at this moment.
                stoppageName.text = fragment.stoppageName
                progressBar.gone()
            }

            is ApiResponse.Loading -> {
                progressBar.visible()
            }
            is ApiResponse.Failure -> {
                progressBar.gone()
                fragment.requireView().showSnackbar(response.errorMessage)
            }
        }
    }
}
