/*
 * Shows the signed-in admin's profile and starts a password reset by emailed code. When the view
 * is created, the fragment registers its observers, asks DataStoreViewModel for the person ID and
 * draws a six-digit code. The first non-null ID triggers AdminViewModel.getAdminInfo, and a
 * successful result fills the binding and the adminEmail LiveData. The reset button waits on
 * adminEmail, sends the code to that address, and on success navigates to adminGetOtpFragment with
 * the email and the code.
 */
package com.quanedex.vehicleservice.ui.main.admin.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentProfileAdminBinding
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.PlatformCompat
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

@AndroidEntryPoint(Fragment::class)
class AdminProfileFragment : Hilt_AdminProfileFragment(R.layout.fragment_profile_admin) {

    private val binding by viewBinding(FragmentProfileAdminBinding::bind)
    private val viewModel by viewModels<AdminViewModel>()
    private val dataStoreViewModel by activityViewModels<DataStoreViewModel>()
    /**
     * Set only from a successful admin-info response, so a reset click made before that response
     * arrives waits until the email is known.
     */
    val adminEmail = MutableLiveData<String>()
    /**
     * Assigned in onViewCreated before the click listener is attached, so the reset handler always
     * finds it initialized.
     */
    lateinit var code: String

    @RequiresApi(Build.VERSION_CODES.O)
    private fun initObservers() {
        dataStoreViewModel.personID.observe(viewLifecycleOwner) { personID ->
            if (personID != null) {
                // Removing the observer after the first non-null ID means admin info is requested
                // once per view, even if the ID is emitted again.
                dataStoreViewModel.personID.removeObservers(viewLifecycleOwner)
                viewModel.getAdminInfo(personID, object : CoroutinesErrorHandler {
                    override fun onError(message: String) {
                        requireView().showSnackbar("Error! $message")
                    }
                })
            } else {
                // A null ID sends the user to MainActivity.
                startActivity(Intent(requireActivity(), MainActivity::class.java))
            }
        }
        viewModel.adminInfoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar(response.errorMessage)
                }

                ApiResponse.Loading -> binding.progressBar.visible()
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    // OffsetDateTime needs an offset in createdAt, such as
                    // "2023-04-01T10:00:00+02:00"; a string without one throws
                    // DateTimeParseException here.
                    val zonedDateTime =
                        OffsetDateTime.parse(
                            response.data.adminInfo.createdAt,
                            DateTimeFormatter.ISO_DATE_TIME
                        )
                    val formatted =
                        zonedDateTime.format(PlatformCompat.createDisplayDateFormatter())
                    binding.tvDate.text = formatted
                    binding.admin = response.data.adminInfo
                    // The non-null assertion throws if the server returns no email.
                    adminEmail.value = response.data.adminInfo.email!!
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        dataStoreViewModel.getPersonID()
        // Every value in the range has the same chance, because the whole range is shuffled with
        // SecureRandom before the last element is taken.
        val randomNumber = (0..999999).shuffled(SecureRandom()).last() // Random number between 0 and 999999
        // Zero-pads to six digits, so 4821 becomes "004821".
        val randomNumberAsString = String.format("%06d", randomNumber)
        code = randomNumberAsString
        binding.resetPasswordButton.setOnClickListener { clicked -> onResetPasswordClick(this, binding, clicked) }
    }

    companion object {
        /**
         * Each click registers a fresh adminEmail observer, which LiveData fires at once if an
         * email is already loaded and otherwise fires once admin info arrives.
         */
        @JvmStatic
        private fun onResetPasswordClick(fragment: AdminProfileFragment, binding: FragmentProfileAdminBinding, view: View) {
            fragment.adminEmail.observe(fragment.viewLifecycleOwner) { email ->
                if (email != null) {
                    // Dropped after the first non-null email, so one click sends at most one code
                    // even if adminEmail changes later.
                    fragment.adminEmail.removeObservers(fragment.viewLifecycleOwner)
                    fragment.viewModel.sendEmailVerificationCode(
                            email, fragment.code, object : CoroutinesErrorHandler {
                                override fun onError(message: String) {
                                    fragment.requireView().showSnackbar("Error! $message")
                                    binding.progressBar.gone()
                                }
                            })

                    // Only one observer stays, and it waits for this request's answer instead of an
                    // earlier one.
                    fragment.viewModel.sentEmailResponse.removeObservers(fragment.viewLifecycleOwner)
                    // Overwriting any earlier Success or Failure means the new observer's first
                    // delivery is Loading, so it cannot navigate on a stale result.
                    fragment.viewModel.sentEmailResponse.value = ApiResponse.Loading
                    fragment.viewModel.sentEmailResponse.observe(fragment.viewLifecycleOwner) { response ->
                        when (response) {
                            is ApiResponse.Failure -> {
                                binding.progressBar.gone()
                                fragment.requireView().showSnackbar(response.errorMessage)
                            }

                            ApiResponse.Loading -> binding.progressBar.visible()
                            is ApiResponse.Success -> {
                                binding.progressBar.gone()
                                val bundle = Bundle()
                                // The OTP screen receives the same code that was just emailed,
                                // read from the fragment rather than from the response.
                                bundle.putString("email", fragment.adminEmail.value)
                                bundle.putString("code", fragment.code)
                                fragment.findNavController().navigate(
                                        R.id.adminGetOtpFragment, bundle)
                            }
                        }
                    }
                }
            }
        }
    }
}
