/*
 * Collects sign-up details, validates them and sends a new User, with a cleaned phone number, to
 * OtpVerifyActivity. The sign-up button first tests the raw phone text, then runs checkInfos over
 * every field. Only when both pass does it build the phone string from the selected country code
 * and the cleaned digits. That one string goes into both the User and the "phone" extra, so the
 * two always agree.
 */
package com.quanedex.vehicleservice.ui.auth.signup

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.findNavController

import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.delegate.viewBinding
import com.quanedex.vehicleservice.common.utils.Constants
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.showSnackbar
import com.quanedex.vehicleservice.databinding.FragmentSignUpBinding
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.auth.OtpVerifyActivity
import com.google.android.material.textfield.TextInputEditText

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SignUpFragment : Hilt_SignUpFragment(R.layout.fragment_sign_up) {

    /**
     * Binds the view built from R.layout.fragment_sign_up, the layout passed to the superclass
     * constructor.
     */
    private val binding by viewBinding(FragmentSignUpBinding::bind)

    /**
     * Checks fields in a fixed order: nickname, employee ID, address, phone, password, then
     * confirmation. It stops at the first whose isNullorEmpty call returns false, so one tap
     * reports at most one field. When all are filled, a mismatch is reported before length:
     * "abcdef" against "abcdeg" gives the mismatch toast, while "abc12" typed twice gives the
     * too-short toast. It returns true only when both passwords match and have at least six
     * characters.
     */
    private fun checkInfos(
        employeeId: TextInputEditText,
        password: TextInputEditText,
        verifyPassword: TextInputEditText,
        nickname: TextInputEditText,
        phoneNumber: TextInputEditText,
        address: TextInputEditText
    ): Boolean {
        if (!nickname.isNullorEmpty("Please enter a user name"))
            return false

        if (!employeeId.isNullorEmpty("Please enter your ID"))
            return false

        if (!address.isNullorEmpty(getString(R.string.invalid_employeeAddress)))
            return false

        if (!phoneNumber.isNullorEmpty(getString(R.string.invalid_phone_number)))
            return false

        if (!password.isNullorEmpty(getString(R.string.invalid_password)))
            return false

        if (!verifyPassword.isNullorEmpty(getString(R.string.invalid_verify_password)))
            return false


        if (password.text.toString() != verifyPassword.text.toString())
            Toast.makeText(requireContext(), "Password doesn't match!", Toast.LENGTH_SHORT).show()
        else if(password.text.toString().length < 6)
            Toast.makeText(requireContext(), "Password length is too short", Toast.LENGTH_SHORT).show()
        else
            return true


        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnSignUp.setOnClickListener {
                // Both tests read the raw text with spaces and punctuation. For example, "0712 345
                // 67" has 11 characters and passes the length test, though it holds nine digits.
                // Failing either test shows the snackbar and skips checkInfos.
                if (
                    Patterns.PHONE.matcher(etPhoneNumber.text.toString()).matches() &&
                    etPhoneNumber.text.toString().length >= 10
                ) {
                    if (
                        checkInfos(
                            etEmployeeId,
                            etPassword,
                            etVerifyPassword,
                            etNickname,
                            etPhoneNumber,
                            etAddress
                        )
                    ) {

                        // Drop a leading zero and any spaces or dashes before prefixing the country code
                        var phoneNumber = etPhoneNumber.text.toString().trim().replace(Regex("[^\\d+]"), "")
                        // The matcher and length checks above ensure the text is not empty here,
                        // so substring(0, 1) has a character to read. For example, "(0712) 345-678"
                        // with "+44" selected becomes "+44712345678".
                        if (phoneNumber.substring(0, 1) == "0")
                            // Only one zero is removed, so "0044..." keeps "044...".
                            phoneNumber = phoneNumber.substring(1)
                        phoneNumber = phoneNumber.replace(Regex("[\\s-]"), "")

                        // Already includes the leading "+", so the number is joined without a
                        // separator; a number typed with its own "+code" keeps it instead.
                        val countryCode = if (phoneNumber.startsWith("+")) "" else binding.ccp.selectedCountryCodeWithPlus


                        // adminID is always the Constants value and role is always "User", so this
                        // form only creates ordinary users. The password is stored exactly as
                        // typed.
                        val user = User(
                            address = etAddress.text.toString(),
                            adminID = Constants.BERGER_ADMIN_ID,
                            employeeID = etEmployeeId.text.toString(),
                            phone = "$countryCode$phoneNumber",
                            password = etPassword.text.toString(),
                            role = "User",
                            userName = etNickname.text.toString(),

                            )

                        val customAnimation = ActivityOptionsCompat.makeCustomAnimation(
                            requireContext(),
                            R.anim.fade_in,
                            R.anim.fade_out
                        )


                        // The User travels as an Intent extra, so its type must be Parcelable or
                        // Serializable. "cameFrom" marks this screen as the origin, and the custom
                        // animation bundle applies the fade transition.
                        startActivity(
                            Intent(requireActivity(), OtpVerifyActivity::class.java)
                                .putExtra("phone", "$countryCode$phoneNumber")
                                .putExtra("user", user)
                                .putExtra("cameFrom", "SignUpFragment")
                            , customAnimation.toBundle()
                        )
                    }

                } else requireView().showSnackbar("Invalid phone number!!")
            }

            tvAlreadyAccount.setOnClickListener {
                it.findNavController().navigate(R.id.userSignInFragment)
            }
        }
    }
}
