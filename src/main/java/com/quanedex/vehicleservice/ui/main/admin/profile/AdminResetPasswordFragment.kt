/*
 * Lets an admin set a new password. The button handler checks the two password fields, waits for
 * the stored person ID from an activity-scoped view model, and then sends the reset through
 * AdminViewModel. The admin object is filled in two steps, password first and ID later, so the
 * request only goes out once both are set. The response LiveData drives the progress bar and
 * snackbars, and a success restarts MainActivity.
 */
package com.quanedex.vehicleservice.ui.main.admin.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentAdminResetPasswordBinding
import com.quanedex.vehicleservice.models.Admin
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AdminResetPasswordFragment : Hilt_AdminResetPasswordFragment(R.layout.fragment_admin_reset_password) {
    private val binding by viewBinding(FragmentAdminResetPasswordBinding::bind)
    private val viewModel by viewModels<AdminViewModel>()
    private val dataStoreViewModel by activityViewModels<DataStoreViewModel>()
    /**
     * One instance is shared by every click, and each attempt overwrites its password and _id
     * before sending.
     */
    private val admin = Admin()

    private fun onResetPasswordClick() {
        with(binding) {
            if (checkInfos(etPassword, etVerifyPassword)) {
                admin.password = binding.etPassword.text.toString()

                // The ID may arrive after the click, so the request is sent from inside this
                // observer. A null emission is skipped, and the observer keeps waiting for a
                // non-null ID.
                dataStoreViewModel.personID.observe(viewLifecycleOwner) { personId ->
                    personId?.let {
                        admin._id = it
                        // Dropping the observer after the first non-null ID keeps a later emission
                        // from sending the reset a second time.
                        dataStoreViewModel.personID
                            .removeObservers(viewLifecycleOwner)
                        viewModel.resetAdminPassword(
                            admin,
                            object : CoroutinesErrorHandler {
                                // Errors reported through this handler hide the progress bar that
                                // Loading showed and put the message in a snackbar.
                                override fun onError(message: String) {
                                    binding.progressBar.gone()
                                    requireView().showSnackbar("Error! $message")
                                    Log.d("err:", message)
                                }
                            })
                    }
                }

                /** Reset Admin Password **/
                // Only one observer stays, and it waits for this request's answer instead of an
                // earlier one.
                viewModel.resetAdminPasswordResponse.removeObservers(viewLifecycleOwner)
                // Loading is set before observing, and LiveData hands its current value to a newly
                // active observer, so the progress bar shows right away.
                viewModel.resetAdminPasswordResponse.value = ApiResponse.Loading
                viewModel.resetAdminPasswordResponse.observe(
                    viewLifecycleOwner
                ) { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            binding.progressBar.gone()
                            requireView().showSnackbar("Password is changed Successfully")
                            // Success opens a new MainActivity and finishes the current one, so
                            // Back does not return to this screen.
                            startActivity(
                                Intent(
                                    requireActivity(),
                                    MainActivity::class.java
                                )
                            )
                            requireActivity().finish()
                        }
                        is ApiResponse.Failure -> {
                            binding.progressBar.gone()
                            requireView().showSnackbar(response.errorMessage)
                        }
                        is ApiResponse.Loading -> {
                            binding.progressBar.visible()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when both fields pass isNullorEmpty and their texts are equal. A true
     * result from that check lets the next step run. For example, "abc" and "abd" show the
     * mismatch snackbar and return false.
     */
    private fun checkInfos(password: TextInputEditText, verifyPassword: TextInputEditText): Boolean {
        password.isNullorEmpty(getString(R.string.invalid_password))
            .let { isPassword ->
                if (isPassword)
                    verifyPassword.isNullorEmpty(getString(R.string.invalid_verify_password))
                        .let { isVerifyPassword ->
                            if (isVerifyPassword) {
                                return if (password.text.toString() != verifyPassword.text.toString()) {
                                    requireView().showSnackbar("Password doesn't match!")
                                    false
                                } else true
                            }
                        }
            }
        // Reached when either field fails its check, so no request is made.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ID is requested as the view is created, ahead of any click, so personID can already
        // hold it when the button is pressed.
        dataStoreViewModel.getPersonID()
        binding.resetPassword.setOnClickListener {
            onResetPasswordClick()
        }
    }
}
