package com.quanedex.vehicleservice.ui.main.user.home

import android.app.Dialog

 /**
 * Fetches the user's information for the stored user id for the availability dialog
 */
class AvailabilityUserIdHandler(
    private val fragment: UserHomeFragment,
    private val userAvailabilityDialog: Dialog
    ) : (String?) -> Unit {

    /**
     * Unlike the home screen handler, a null id does nothing here, leaving the dialog open.
     */
    override fun invoke(userId: String?) {
        fragment.userId = userId
        if (userId != null) {
            // Removing the observer keeps later id emissions from starting another lookup.
            fragment.dataStoreViewModel.personID.removeObservers(fragment.viewLifecycleOwner)
            fragment.userViewModel.getUserInfo(
                userId,
                AvailabilityLookupErrorHandler(fragment,userAvailabilityDialog)
            )
        }
    }
}
