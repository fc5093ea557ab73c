/*
 * Lets a user or driver recover an account by phone number: the Send button checks the typed
 * number, turns it into international form and asks the matching view model to look up the
 * account. The "userType" argument chooses the lookup, and the number is kept in the phone field
 * so the result observers can pass it on. Observers set up in onViewCreated track the progress bar
 * through Loading and Failure. On Success they open OtpVerifyActivity with the number and the
 * record found, then finish the host activity.
 */
package com.quanedex.vehicleservice.ui.auth.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentForgotPasswordBinding
import com.quanedex.vehicleservice.ui.auth.OtpVerifyActivity
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DriverViewModel
import com.quanedex.vehicleservice.viewmodels.UserViewModel
import com.google.android.material.textfield.TextInputEditText
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgotPasswordFragment :
    Hilt_ForgotPasswordFragment(R.layout.fragment_forgot_password) {
    private val binding by viewBinding(FragmentForgotPasswordBinding::bind)
    private val userViewModel: UserViewModel by viewModels()
    private val driverViewModel: DriverViewModel by viewModels()
    /**
     * Last normalized number sent for lookup; null until Send passes validation. The Success
     * observers read it for the "phone" extra, so it must be set before the request is made.
     */
    private var phone: String? = null

    /**
     * Send goes on to the lookup only when this returns true. Otherwise it shows "Validation
     * error!".
     */
    private fun checkInfo(phoneNumber: TextInputEditText): Boolean {
        return phoneNumber.isNullorEmpty(getString(R.string.invalid_phone_number))
    }

    // Hides the soft keyboard when the user touches outside of an input field
    private fun keyboardOnTouchListener(view: View) {
        // Returning true on ACTION_DOWN claims the gesture, so ACTION_UP also reaches this
        // listener. There performClick runs the view's normal click handling. Every other action
        // returns false and is left unhandled.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    view.performClick()
                    false
                }

                else -> false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        keyboardOnTouchListener(view)

        // Each lookup's answer is observed once here; Send only makes the request for the number
        // kept in phone.
        // The observer is attached to viewLifecycleOwner, so it stops receiving
        // results once the view is destroyed.
        userViewModel.userByPhoneNumberInfoResponse.observe(
            viewLifecycleOwner,
        ) {
            when (it) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar("User Found!")

                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        requireContext(), R.anim.fade_in, R.anim.fade_out,
                    )

                    // The "cameFrom" extra names this fragment as the source of the OTP screen,
                    // alongside the stored phone and the user record from the response.
                    startActivity(
                        Intent(requireActivity(), OtpVerifyActivity::class.java)
                            .putExtra("phone", phone)
                            .putExtra("user", it.data.userInfo)
                            .putExtra("cameFrom", "ForgotPasswordFragment"),
                        options.toBundle(),
                    )
                    // Finishing the host activity takes this screen off the back stack, so Back
                    // from the OTP screen does not return here.
                    requireActivity().finish()
                }

                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar(it.errorMessage)
                }

                ApiResponse.Loading -> {
                    // Send already shows the bar before calling the view model. This branch covers
                    // the view model reporting its own loading state.
                    binding.progressBar.visible()
                }

                else -> {}
            }
        }
        // Mirrors the user observer, but passes the driverInfo record under the "driver" extra
        // instead.
        driverViewModel.driverInfoByPhoneNumberResponse.observe(
            viewLifecycleOwner,
        ) {
            when (it) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar("Driver Found!")

                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        requireContext(), R.anim.fade_in, R.anim.fade_out,
                    )
                    startActivity(
                        Intent(requireActivity(), OtpVerifyActivity::class.java)
                            .putExtra("phone", phone)
                            .putExtra("driver", it.data.driverInfo)
                            .putExtra("cameFrom", "ForgotPasswordFragment"),
                        options.toBundle(),
                    )
                    requireActivity().finish()
                }

                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    requireView().showSnackbar(it.errorMessage)
                }

                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }

                else -> {}
            }
        }

        binding.btnSend.setOnClickListener {
            // The length check counts the raw text, separators included. "12 34 56 78" matches
            // Patterns.PHONE and is 11 characters, so it passes with only eight digits.
            if (Patterns.PHONE.matcher(binding.etPhoneNumber.text.toString()).matches() &&
                binding.etPhoneNumber.text.toString().length >= 10
            ) {
                if (checkInfo(binding.etPhoneNumber)) {
                    binding.progressBar.visible()
                    // Keeps only digits and plus signs. "(0123) 456-7890" becomes "01234567890".
                    var phone = binding.etPhoneNumber.text.toString().trim().replace("[^\\d+]".toRegex(), "")
                    // Only one leading zero is dropped, so "01234567890" becomes "1234567890".
                    // Earlier validation means the string is not empty here.
                    if (phone.substring(0, 1) == "0") {
                        phone = phone.substring(1)
                    }
                    phone = phone.replace("[\\s-]".toRegex(), "")

                    // The final number is the picker's code with a plus, followed by the local
                    // digits. With "+44" selected, "(0123) 456-7890" becomes "+441234567890"; a
                    // number typed with its own "+code" keeps it.
                    if (!phone.startsWith("+")) phone = binding.ccp.selectedCountryCodeWithPlus + phone
                    // Assigns the field, not the local variable of the same name that shadows it
                    // inside this block.
                    this.phone = phone

                    // The match ignores case, so "user" or "USER" also selects this branch. A
                    // missing argument, or any value other than User or Driver, sends no request.
                    if (arguments?.getString("userType").equals("User", true)) {
                        userViewModel.getUserByPhoneNumber(
                            phone,
                            object : CoroutinesErrorHandler {
                                // Handles errors thrown while the lookup coroutine runs,
                                // separately from an ApiResponse.Failure delivered to the
                                // observer. Both paths hide the progress bar and show the message.
                                override fun onError(message: String) {
                                    binding.progressBar.gone()
                                    requireView().showSnackbar("Error! $message")
                                    Log.d("err:", message)
                                }
                            },
                        )
                    } else if (arguments?.getString("userType").equals("Driver", true)) {
                        driverViewModel.getDriverByPhoneNumber(
                            phone,
                            object : CoroutinesErrorHandler {
                                override fun onError(message: String) {
                                    binding.progressBar.gone()
                                    requireView().showSnackbar("Error! $message")
                                    Log.d("err:", message)
                                }
                            },
                        )
                    }
                } else {
                    // Reached when the number has the right pattern and length but checkInfo
                    // rejects it.
                    requireView().showSnackbar("Validation error!")
                }
            } else {
                // Reached when the raw text fails Patterns.PHONE or is shorter than 10 characters.
                requireView().showSnackbar("Invalid phone number!!")
            }
        }
    }
}
