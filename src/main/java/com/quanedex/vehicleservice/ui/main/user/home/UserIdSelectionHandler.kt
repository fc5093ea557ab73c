package com.quanedex.vehicleservice.ui.main.user.home

import android.content.Intent
import com.quanedex.vehicleservice.ui.MainActivity

/**
 * Fetches the user's information for the stored user id, or opens the main screen when there is none
 */
class UserIdSelectionHandler(
    private val fragment: UserHomeFragment
    ) : (String?) -> Unit {
    override fun invoke(userId: String?) {
        // Stored before the null check, so a missing id also clears the fragment's user id.
        fragment.userId = userId
        if (userId != null) {
            // Stops observing once an id arrives, so later emissions do not fetch user info again.
            fragment.dataStoreViewModel.personID.removeObservers(fragment.viewLifecycleOwner)
            fragment.userViewModel.getUserInfo(
                userId,
                UserInfoErrorHandler(fragment)
            )
        }else{
            // With no stored id the user is sent to the main screen.
            fragment.startActivity(Intent(fragment.requireActivity(), MainActivity::class.java))
        }
    }
}
