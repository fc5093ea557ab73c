/*
 * Runs the admin sign-in screen: the button validates the email and password fields, then asks
 * AuthViewModel to log in. Results come back through the loginResponse LiveData rather than a
 * return value. On success the tokens, id and role go to the activity-scoped DataStoreViewModel
 * and AdminActivity replaces the current activity. Failures show a snackbar, and the progress bar
 * tracks the loading state.
 */
package com.quanedex.vehicleservice.ui.auth.signin

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.isValidEmail
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.FragmentAdminSignInBinding
import com.quanedex.vehicleservice.models.AdminAuth
import com.quanedex.vehicleservice.ui.main.admin.AdminActivity
import com.quanedex.vehicleservice.viewmodels.AuthViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.textfield.TextInputEditText
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AdminSignInFragment : Hilt_AdminSignInFragment(R.layout.fragment_admin_sign_in) {

    private val binding: FragmentAdminSignInBinding by viewBinding(FragmentAdminSignInBinding::bind)

    // ViewModels
    private val authViewModel by viewModels<AuthViewModel>()
    /**
     * Scoped to the host activity, so the same DataStoreViewModel instance is shared with the
     * activity and its other fragments, unlike authViewModel, which lives only as long as this
     * fragment.
     */
    private val dataStoreViewModel by activityViewModels<DataStoreViewModel>()

    // Hides the soft keyboard when the screen is touched
    @SuppressLint("ClickableViewAccessibility")
    private fun keyboardOnTouchListener(view: View) {
        view.setOnTouchListener { _, event ->
            when (event.action) {
                // Returning true consumes the down event, so this listener keeps receiving the
                // rest of the gesture.
                MotionEvent.ACTION_DOWN -> {
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Forwards the tap as a click for accessibility, which is why the lint warning
                    // is suppressed.
                    view.performClick()
                    false
                }
                else -> false
            }
        }
    }


    private fun checkInfos(email: TextInputEditText,password: TextInputEditText):Boolean {
        // Both checks must pass; because of the short-circuiting &&, the password check does not
        // run when the email check fails, so at most one message is raised per attempt.
        return email.isValidEmail(getString(R.string.invalid_mail)) && password.isNullorEmpty(getString(R.string.invalid_password))
    }

    private fun initObservers() {
        with(binding) {
            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // so binding is never touched after that.
            authViewModel.loginResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        dataStoreViewModel.saveAccessToken(response.data.accessToken)
                        dataStoreViewModel.saveRefreshToken(response.data.refreshToken)
                        // The !! operators throw a NullPointerException if the response carries no
                        // id or role, after the tokens have already been saved.
                        dataStoreViewModel.savePersonID(response.data.adminInfo._id!!)
                        dataStoreViewModel.savePersonRole(response.data.adminInfo.role!!)
                        val options = ActivityOptionsCompat.makeCustomAnimation(
                            requireContext(),
                            R.anim.fade_in,
                            R.anim.fade_out
                        ).toBundle()
                        startActivity(Intent(requireActivity(), AdminActivity::class.java), options)
                        // Finishing the activity keeps the Back button from returning to sign-in.
                        requireActivity().finish()
                        progressBar.gone()
                    }
                    is ApiResponse.Failure -> {
                        progressBar.gone()
                        requireView().showSnackbar(response.errorMessage)
                    }
                    // Loading shows the spinner; the success and failure branches hide it again,
                    // and any other state is ignored.
                    ApiResponse.Loading -> progressBar.visible()
                    else -> {}
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardOnTouchListener(view)
        // Observers are registered before the click listener, so the first loginResponse emission
        // has a listener.
        initObservers()
        with(binding) {
            btnSignIn.setOnClickListener {
                val isValid = checkInfos(etEmail, etPassword)
                if (isValid){
                    // Invalid input sends no request; the email is trimmed, but the password is
                    // sent exactly as typed.
                    authViewModel.adminLogin(
                        AdminAuth(
                            etEmail.text.toString().trim(),
                            etPassword.text.toString()
                        ),
                        object : CoroutinesErrorHandler {
                            override fun onError(message: String) {
                                // Hides the spinner that the Loading state showed, since no
                                // Failure response may follow this error.
                                progressBar.gone()
                                requireView().showSnackbar("Error! $message")
                            }
                        }
                    )
                }
            }
        }
    }
}
