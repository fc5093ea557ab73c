/*
 * Signs a driver in with a phone number and password and then opens the driver screens. The
 * sign-in button validates the fields, builds an international number with the country prefix, and
 * calls authViewModel.driverLogin. The result comes back through the loginResponse observer set up
 * in initObservers, which must be registered before any click. On success the tokens and driver
 * details are stored through the activity-scoped DataStoreViewModel, and DriverActivity replaces
 * the host activity. Failures and coroutine errors hide the progress bar and show a snackbar.
 */
package com.quanedex.vehicleservice.ui.auth.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityOptionsCompat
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
import com.quanedex.vehicleservice.databinding.FragmentDriverSignInBinding
import com.quanedex.vehicleservice.models.Auth
import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity
import com.quanedex.vehicleservice.viewmodels.AuthViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DriverSignInFragment :
    Hilt_DriverSignInFragment(R.layout.fragment_driver_sign_in) {

    /**
     * The delegate builds the binding from the fragment's view, so it is only usable between
     * onViewCreated and view destruction.
     */
    private val binding:FragmentDriverSignInBinding by viewBinding(FragmentDriverSignInBinding::bind)
    /**
     * Scoped to this fragment, so the login LiveData does not outlive it.
     */
    private val authViewModel:AuthViewModel by viewModels()
    /**
     * Shared with the host activity, so other fragments of the same activity see the same stored
     * values.
     */
    private val dataStoreViewModel:DataStoreViewModel by activityViewModels()

    /**
     * Both fields are valid only when both calls return true. Because && short-circuits, the
     * password is not checked when the phone check returns false.
     */
    private fun checkInfos(phoneNumber:TextInputEditText,password:TextInputEditText):Boolean{
        return (phoneNumber.isNullorEmpty(getString(R.string.invalid_phone_number))&&password.isNullorEmpty(getString(R.string.invalid_password)))
    }

    private fun initObservers(){
        with(binding) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, which
            // prevents use of a stale binding.
            authViewModel.loginResponse.observe(viewLifecycleOwner) { response ->
                when(response){
                    is ApiResponse.Success ->{
                        // The response carries the access and refresh tokens, so it is not logged.
                        Log.e("success:","driver login succeeded")
                        dataStoreViewModel.saveAccessToken(response.data.accessToken)
                        dataStoreViewModel.saveRefreshToken(response.data.refreshToken)
                        // Each !! throws NullPointerException if the server omits that field,
                        // after the tokens above have already been saved and before navigation.
                        dataStoreViewModel.savePersonID(response.data.driverInfo._id!!)
                        dataStoreViewModel.savePersonRole(response.data.driverInfo.role!!)
                        dataStoreViewModel.saveCreatorAdminID(response.data.driverInfo.adminID!!)
                        dataStoreViewModel.saveRouteID(response.data.driverInfo.routeID!!)
                        val options = ActivityOptionsCompat.makeCustomAnimation(requireContext(),R.anim.fade_in,R.anim.fade_out)
                        startActivity(Intent(requireActivity(),DriverActivity::class.java),options.toBundle())
                        // Finishing the host activity removes sign-in from the back stack, so Back
                        // from DriverActivity does not return here.
                        requireActivity().finish()
                        gone(progressBar)
                    }
                    is ApiResponse.Failure ->{
                        gone(progressBar)
                        // Failure keeps the user on this screen and shows the server's message.
                        requireView().showSnackbar(response.errorMessage)
                    }
                    ApiResponse.Loading -> {
                        visible(progressBar)
                    }
                }
            }
        }
    }

    private fun keyboardOnTouchListener(view:View){
        // Hides the soft keyboard when the background is touched.
        view.setOnTouchListener { _, event ->
            when(event.action){
                // Returning true consumes ACTION_DOWN, which is what makes Android deliver the
                // matching ACTION_UP to this listener.
                MotionEvent.ACTION_DOWN ->{
                    val imm = requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken,0)
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Calling performClick on release keeps click handling and accessibility
                    // working while touches are intercepted.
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
        initObservers()
        with(binding) {
            btnSignIn.setOnClickListener {
                // Validates the raw text, spaces included, so "07911 123" fails the length check
                // of 10 or more characters before any cleanup.
                if(Patterns.PHONE.matcher(etPhoneNumber.text.toString()).matches()
                    && etPhoneNumber.text.toString().length>=10
                ){
                    if (checkInfos(
                            etPhoneNumber,
                            etPassword
                        )
                    ) {
                        // Everything but the digits and a leading plus is dropped first.
                        var phoneNumberWithCountryCode = etPhoneNumber.text.toString().trim().replace("[^\\d+]".toRegex(), "")

                        // A leading 0 is dropped; only the rest of the number is sent.
                        if(phoneNumberWithCountryCode.substring(0,1) == "0"){
                            phoneNumberWithCountryCode = phoneNumberWithCountryCode.substring(1)
                        }

                        // Spaces and dashes typed inside the number are removed.
                        phoneNumberWithCountryCode =
                            phoneNumberWithCountryCode.replace("[\\s-]".toRegex(), "")

                        // The prefix from ccp is added last. For example, "+44" and "07911
                        // 123-456" give "7911123456" and then "+447911123456". A number typed
                        // with its own "+code" keeps it.
                        if (!phoneNumberWithCountryCode.startsWith("+")) phoneNumberWithCountryCode =
                            binding.ccp.selectedCountryCodeWithPlus + phoneNumberWithCountryCode
                        // Success and failure arrive later through loginResponse, while thrown
                        // coroutine errors go to onError below.
                        authViewModel.driverLogin(
                            Auth(
                                phoneNumberWithCountryCode,
                                etPassword.text.toString()
                            ),
                            object : CoroutinesErrorHandler {
                                override fun onError(message: String) {
                                    requireView().showSnackbar("Error! $message")
                                    // Hides the progress bar shown by Loading, because no Failure
                                    // response follows an error reported this way.
                                    gone(progressBar)
                                }
                            }
                        )
                    }
                }else{
                    // Shown for any input that fails the pattern or is shorter than 10 characters.
                    requireView().showSnackbar("Invalid phone number!!")
                }
            }
            tvForgotPassword.setOnClickListener {
                val args = Bundle()
                // The forgot-password screen receives "Driver" under the userType key.
                args.putString("userType", "Driver")
                it.findNavController()
                    .navigate(R.id.action_driverSignInFragment_to_forgotPasswordFragment,args)
            }
        }
    }

}
