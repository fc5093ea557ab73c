/*
 * Adds the user menu to the home screen and handles its profile, availability and logout items.
 * Each of the two dialog items opens a dialog, then attaches observers to the fragment's view
 * models that fill it in. Each dialog's dismiss listener removes the observer it added, so
 * reopening does not stack them. Updating availability sends the change through the admin view
 * model and observes its response again. Logout clears stored data and restarts at the main
 * activity.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.app.Dialog
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Spinner
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.Observer
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.ui.MainActivity
import com.google.android.material.button.MaterialButton

class UserHomeMenuProvider(private val fragment: UserHomeFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.user_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
        super<MenuProvider>.onPrepareMenu(menu)
    }

    /**
     * Returns true for the three known items so the host treats them as consumed; any other id
     * returns false and is left to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        var isHandled = false
        when (menuItem.itemId) {
            R.id.profile -> {
                isHandled = true
                val dialog = Dialog(
                    fragment.requireContext(),
                    com.google.android.material.R.style.ThemeOverlay_MaterialComponents
                )
                dialog.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
                // Window features must be requested before setContentView, which would otherwise
                // throw.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_profile)
                // Back presses and outside taps cannot close this dialog, so btnExit is the only
                // way out; its cancel also fires the dismiss listener below.
                dialog.setCancelable(false)
                dialog.show()

                // The lookup runs after setContentView, once the layout's views exist.
                val btnExit: MaterialButton = dialog.findViewById(R.id.btnExit)

                btnExit.setOnClickListener { dismissProfileDialog(dialog, it) }

                // The id handler stops observing once an id arrives; the dialog's handler stops
                // when the dialog closes.
                fragment.dataStoreViewModel.personID.observe(fragment.viewLifecycleOwner, UserIdSelectionHandler(fragment)::invoke)
                // Kept as one Observer instance so the exact object that was registered can be
                // passed to removeObserver on dismiss.
                val profileHandler = Observer(UserProfileDialogHandler(dialog, fragment))
                fragment.userViewModel.userInfoResponse.observe(fragment.viewLifecycleOwner, profileHandler)
                dialog.setOnDismissListener { fragment.userViewModel.userInfoResponse.removeObserver(profileHandler) }
            }

            R.id.availability -> {
                isHandled = true
                val dialog = Dialog(
                    fragment.requireContext(),
                    com.google.android.material.R.style.ThemeOverlay_MaterialComponents
                )
                dialog.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_availability)
                // Unlike the profile dialog, this one can also be closed by back or an outside
                // tap, and those paths still run the dismiss listener.
                dialog.setCancelable(true)
                dialog.show()

                val btnExit: MaterialButton = dialog.findViewById(R.id.btnExit)
                val btnUpdate: MaterialButton = dialog.findViewById(R.id.btnUpdate)
                val spinner: Spinner = dialog.findViewById(R.id.availability_spinner)

                btnExit.setOnClickListener { dismissAvailabilityDialog(dialog, it) }
                btnUpdate.setOnClickListener { updateAvailability(fragment, spinner, dialog, it) }

                fragment.dataStoreViewModel.personID.observe(fragment.viewLifecycleOwner, AvailabilityUserIdHandler(fragment, dialog)::invoke)

                val spinnerHandler = Observer(AvailabilitySpinnerHandler(
                        dialog,
                        fragment,
                        spinner
                    ))
                fragment.userViewModel.userInfoResponse.observe(
                    fragment.viewLifecycleOwner,
                    spinnerHandler
                )
                // The spinner's handler stops when its dialog closes.
                dialog.setOnDismissListener { fragment.userViewModel.userInfoResponse.removeObserver(spinnerHandler) }

            }

            R.id.logout -> {
                isHandled = true
                // Stored data is cleared first, then MainActivity starts with a fade, and the
                // current activity finishes so back does not return here.
                fragment.dataStoreViewModel.deleteAllData()

                val options = ActivityOptionsCompat.makeCustomAnimation(
                    fragment.requireContext(),
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                fragment.startActivity(
                    Intent(fragment.requireActivity(), MainActivity::class.java),
                    options.toBundle()
                )
                fragment.requireActivity().finish()
            }

            else -> isHandled = false
        }

        return isHandled

    }

    override fun onMenuClosed(menu: Menu) {
        super<MenuProvider>.onMenuClosed(menu)
    }

    companion object {

        /**
         * cancel closes the dialog and, under Android's dialog rules, also triggers the dismiss
         * listener that detaches the profile observer.
         */
        private fun dismissProfileDialog(dialog: Dialog, view: View) {
            dialog.cancel()
        }

        private fun dismissAvailabilityDialog(dialog: Dialog, view: View) {
            dialog.cancel()
        }

        /**
         * Reads the spinner choice, saves it on the fragment's user info and sends the whole
         * object to the admin view model.
         */
        private fun updateAvailability(
            fragment: UserHomeFragment,
            spinner: Spinner,
            dialog: Dialog,
            view: View,
        ) {


            val status = spinner.selectedItem.toString()
            // Only the exact text "Available" yields true; any other entry sets goingStatus to
            // false.
            fragment.userInfo.goingStatus = status == "Available"

            fragment.adminViewModel.updateUserInfo(
                fragment.userInfo,
                AvailabilityErrorHandler(fragment, dialog)
            )

            // Only this dialog's handler stays, and it waits for this request's answer instead of
            // an earlier one.
            fragment.adminViewModel.updateUserInfoResponse.removeObservers(fragment.viewLifecycleOwner)
            // A newly added observer is given the current value once its owner is active, so the
            // handler's first call receives this Loading state.
            fragment.adminViewModel.updateUserInfoResponse.value = ApiResponse.Loading
            fragment.adminViewModel.updateUserInfoResponse.observe(
                fragment.viewLifecycleOwner,
                AvailabilityUpdateHandler(dialog, fragment)
            )

        }
    }
}
