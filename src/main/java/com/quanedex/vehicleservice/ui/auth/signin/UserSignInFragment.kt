/*
 * Signs a user in with a phone number and password. Tapping sign-in checks the number, adds the
 * country picker's code and sends the credentials to AuthViewModel. The result comes back through
 * the loginResponse LiveData, which initObservers starts observing before any click can happen.
 * For an approved user, the activity-scoped DataStoreViewModel saves the tokens and IDs, the
 * device subscribes to a messaging topic for its stoppage, and UserActivity replaces this
 * activity. An unapproved user or a failure only gets a snackbar, and the progress bar is hidden
 * on each of these outcomes.
 */
package com.quanedex.vehicleservice.ui.auth.signin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentUserSignInBinding
import com.quanedex.vehicleservice.models.Auth
import com.quanedex.vehicleservice.ui.main.user.UserActivity
import com.quanedex.vehicleservice.viewmodels.AuthViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies this fragment's dependencies through the Hilt_UserSignInFragment base, which also
 * receives the layout id.
 */
@AndroidEntryPoint(Fragment::class)
class UserSignInFragment : Hilt_UserSignInFragment(R.layout.fragment_user_sign_in) {
    private val binding by viewBinding(FragmentUserSignInBinding::bind)
    /**
     * authViewModel lives only as long as this fragment, while dataStoreViewModel is shared with
     * the host activity, so other fragments of that activity see the values saved here.
     */
    private val authViewModel: AuthViewModel by viewModels()
    private val dataStoreViewModel: DataStoreViewModel by activityViewModels()

    @SuppressLint("ClickableViewAccessibility")
    private fun keyboardOnTouchListener(view: View) {
        // Touching anywhere on the root view hides the soft keyboard. Returning true on
        // ACTION_DOWN keeps the rest of the gesture coming to this listener, so ACTION_UP arrives
        // and calls performClick, as the suppressed lint rule expects; other actions return false.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> view.performClick()
                MotionEvent.ACTION_DOWN -> {
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    return@setOnTouchListener true
                }
                else -> return@setOnTouchListener false
            }
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardOnTouchListener(view)
        initObservers()

        binding.run {
            btnSignIn.setOnClickListener {
                // Both tests run on the raw text, separators included, so "0171 234 56" counts as
                // 11 characters and passes the length test.
                if (Patterns.PHONE.matcher(etPhoneNumber.text.toString()).matches() &&
                    etPhoneNumber.text.toString().length>=10) {
                    // The field checks run only after the number test passes, so a malformed
                    // number shows just the "Invalid phone number!!" snackbar.
                    if (checkInfos(etPhoneNumber, etPassword)) {
                        // Drop a leading zero and separators, then prefix the selected country code
                        var inputPhoneNumber = etPhoneNumber.text.toString().trim().replace("[^\\d+]".toRegex(), "")
                        // Only one leading zero is stripped, so "(0171) 2345" becomes "1712345"; the
                        // earlier length check guarantees substring(0, 1) has a character.
                        if (inputPhoneNumber.substring(0, 1) == "0") inputPhoneNumber = inputPhoneNumber.substring(1)
                            inputPhoneNumber = inputPhoneNumber.replace ("[\\s-]".toRegex(), "")
                            // The result starts with the picker's "+code", e.g. "+880" plus
                            // "1712345678" gives "+8801712345678", unless it was typed with its own.
                            if (!inputPhoneNumber.startsWith("+")) inputPhoneNumber = "${ccp.selectedCountryCodeWithPlus}$inputPhoneNumber"
                        // The password is sent exactly as typed, without trimming. onError hides
                        // the progress bar and shows the message for errors reported through this
                        // handler; every other outcome arrives through loginResponse.
                        authViewModel.userLogin(Auth(inputPhoneNumber, etPassword.text.toString()),
                            object : CoroutinesErrorHandler {
                                override fun onError(message: String) {
                                    progressBar.gone()
                                    requireView().showSnackbar("Error! $message")
                                    Log.e("err", message)
                                }
                            })
                    }
                } else requireView().showSnackbar("Invalid phone number!!")
            }

            btnSignUp.setOnClickListener {
                it.findNavController().navigate(R.id.action_userSignInFragment_to_userSignUpFragment)
            }

            tvForgotPassword.setOnClickListener {
                val bundle = bundleOf("userType" to "User")
                it.findNavController().navigate(R.id.action_userSignInFragment_to_forgotPasswordFragment, bundle)
            }
        }
    }

    private fun initObservers() {
        binding.run {
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
            // If the view is recreated, LiveData hands the new observer the last response it
            // holds.
            authViewModel.loginResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResponse.Success -> {
                        // Only approved users get a session saved. Each !! below throws a
                        // NullPointerException when its field is null, so the topic subscription
                        // and navigation are never reached.
                        val verifiedUser = it.data.userInfo.adminApproval
                        if (verifiedUser) {
                            dataStoreViewModel.run {
                                saveAccessToken(it.data.accessToken)
                                saveRefreshToken(it.data.refreshToken)
                                savePersonID(it.data.userInfo._id!!)
                                savePersonRole(it.data.userInfo.role!!)
                                saveCreatorAdminID(it.data.userInfo.adminID!!)
                                saveRouteID(it.data.userInfo.routeID!!)
                                saveStoppageID(it.data.userInfo.stoppageID!!)
                            }
                            // The topic name is the stoppage ID as a string. The subscription
                            // result is only logged, and sign-in carries on whether or not it
                            // succeeds.
                            FirebaseMessaging.getInstance()
                                .subscribeToTopic(it.data.userInfo.stoppageID.toString())
                                .addOnCompleteListener { task ->
                                Log.d("SUBSCRIPTION",
                                    if (!task.isSuccessful) "FAILURE"
                                    else "SUCCESS")
                            }
                            val levelOptions = ActivityOptionsCompat
                                .makeCustomAnimation(requireContext(), R.anim.fade_in, R.anim.fade_out)

                            // The fade animation applies to the switch into UserActivity.
                            // Finishing the current activity afterwards keeps back navigation from
                            // returning to sign-in.
                            startActivity(Intent(requireActivity(), UserActivity::class.java),
                                levelOptions.toBundle())
                            requireActivity().finish()
                            progressBar.gone()

                        } else if (!verifiedUser) {
                            progressBar.gone()
                            requireView().showSnackbar("You are not accepted by the admin yet")
                        }
                    }
                    is ApiResponse.Failure -> {
                        progressBar.gone()
                        requireView().showSnackbar(it.errorMessage)
                    }
                    // The bar appears while the request runs, and each branch above hides it
                    // again.
                    ApiResponse.Loading -> progressBar.visible()
                }
            }
        }
    }

    /**
     * Returns true only when both calls return true. Because && short-circuits, the password field
     * is not checked when the phone check returns false.
     */
    private fun checkInfos(foremanName: TextInputEditText,
                           foremanPassword: TextInputEditText,
    ): Boolean {
        return (foremanName.isNullorEmpty(getString(R.string.invalid_phone_number)) &&
                foremanPassword.isNullorEmpty(getString(R.string.invalid_password)))
    }
}
