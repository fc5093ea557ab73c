/*
 * Checks a code typed into six boxes against the code passed in, and can replace that code with a
 * new one sent by e-mail. onViewCreated reads email and code from the arguments and attaches
 * listeners. The companion functions act on the fragment's state: onVerifyClick compares the
 * joined input with code and navigates on a match, while onResendClick overwrites code and asks
 * the view model to send it. The sentEmailResponse observer drives the progress bar and the
 * messages shown.
 */
package com.quanedex.vehicleservice.ui.main.admin.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentAdminGetOtpBinding
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import dagger.hilt.android.AndroidEntryPoint
import java.security.SecureRandom

/**
 * Checks the code e-mailed to the admin (arguments "email" and "code") before the password reset.
 */
@AndroidEntryPoint(Fragment::class)
class AdminGetOtpFragment : Hilt_AdminGetOtpFragment(R.layout.fragment_admin_get_otp) {

    private val binding by viewBinding(FragmentAdminGetOtpBinding::bind)
    private val viewModel: AdminViewModel by viewModels()
    private lateinit var email: String
    private lateinit var code: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes the literal text null through toString rather than a null
        // value.
        email = requireArguments().getString("email").toString()
        code = requireArguments().getString("code").toString()
        binding.tvEmail.text = email
        // Both buttons share one listener class, told apart only by the second argument.
        binding.btnVerify.setOnClickListener(AdminGetOtpClickListener(this, 0))
        binding.tvResendBtn.setOnClickListener(AdminGetOtpClickListener(this, 1))
        viewModel.sentEmailResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar("A new code is sent to $email")
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar(response.errorMessage)
                }
                ApiResponse.Loading -> binding.progressBar.visible()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onVerifyClick(fragment: AdminGetOtpFragment, view: View) {
            with(fragment.binding) {
                // Each box is trimmed and the six are joined, so boxes holding 1 to 6 give 123456;
                // an empty box shortens the result, which then cannot match a six-character code.
                val typed = listOf(etC1, etC2, etC3, etC4, etC5, etC6).joinToString("") { it.text.toString().trim() }
                if (typed == fragment.code) {
                    fragment.findNavController().navigate(R.id.adminResetPasswordFragment)
                } else {
                    view.showSnackbar("The code is not valid!")
                }
            }
        }

        @JvmStatic
        fun onResendClick(fragment: AdminGetOtpFragment, view: View) {
            // nextInt(1000000) yields 0 to 999999 and %06d pads it to six digits, so 4821 becomes
            // 004821. The new code replaces the old one before sending, so the previous code is no
            // longer accepted.
            fragment.code = String.format("%06d", SecureRandom().nextInt(1000000))
            fragment.viewModel.sendEmailVerificationCode(fragment.email, fragment.code, object : CoroutinesErrorHandler {
                override fun onError(message: String) {
                    fragment.binding.progressBar.gone()
                    view.showSnackbar("Error! $message")
                }
            })
        }
    }
}
