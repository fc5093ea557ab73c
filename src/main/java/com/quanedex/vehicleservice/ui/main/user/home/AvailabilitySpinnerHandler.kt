/*
 * Observes the user-info lookup for the availability dialog. On success it saves the user info on
 * the fragment, fills the spinner from a string-array resource and preselects the user's current
 * going status. Loading keeps the dialog's progress bar shown, and failure hides it and shows the
 * error.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.app.Dialog
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Spinner
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.models.UserInfoResponse

/**
 * Fills the availability spinner from the fetched user information
 */
class AvailabilitySpinnerHandler(
    private val userAvailabilityDialog: Dialog,
    private val fragment: UserHomeFragment,
    private val spinner: Spinner
    ) : (ApiResponse<UserInfoResponse>) -> Unit {
    override fun invoke(response: ApiResponse<UserInfoResponse>) {
        // The bar is shown first on every response, and each branch below decides whether it
        // stays.
        val progressBar = userAvailabilityDialog.findViewById<RelativeLayout>(R.id.progress_bar)
        progressBar.visible()

        when (response) {
            is ApiResponse.Success -> {
                // Overwrites any user info the fragment already holds.
                fragment.userInfo = response.data.userInfo
                ArrayAdapter.createFromResource(
                    fragment.requireContext(),
                    R.array.availability_array,
                    android.R.layout.simple_spinner_item
                )
                    .also { adapter ->
                        // Specify the layout to use when the list of choices appears
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        // Apply the adapter to the spinner
                        spinner.adapter = adapter
                    }
                // Index 0 stands for going and index 1 for not going, so the array resource must
                // list its entries in that order; for example, goingStatus true selects index 0.
                if (response.data.userInfo.goingStatus)
                    spinner.setSelection(0)
                else
                    spinner.setSelection(1)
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
