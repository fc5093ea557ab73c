/*
 * Lets a user or a driver, passed in through the launching intent, set a new password. The screen
 * inflates its binding and reads any User or Driver extra. It registers observers on both view
 * models' reset responses before wiring the button. A tap checks both fields, copies the password
 * into whichever model has a non-null _id and calls that view model's reset. The observer then
 * shows or hides the progress bar, shows toasts and, on success, opens MainActivity with a fade
 * and closes this screen.
 */
package com.quanedex.vehicleservice.ui.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.isNullorEmpty
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.ActivityResetPasswordBinding
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DriverViewModel
import com.quanedex.vehicleservice.viewmodels.UserViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {
    /**
     * The binding is built on first access, which is setContentView in onCreate, and is only
     * touched from the main thread, so no lazy locking is used.
     */
    private val binding: ActivityResetPasswordBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityResetPasswordBinding.inflate(layoutInflater) }
    private val userViewModel: UserViewModel by viewModels()
    private val driverViewModel: DriverViewModel by viewModels()

    /**
     * These defaults stay in place when no extra is supplied; their _id values decide which reset
     * a tap sends.
     */
    private var user = User()
    private var driver = Driver()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        keyboardOnTouchListener(binding.root)

        // The null check keeps the default model when the launching intent has no such extra.
        if (intent.getSerializableExtra("user") != null) user = intent.getSerializableExtra("user") as User
        if (intent.getSerializableExtra("driver") != null) driver = intent.getSerializableExtra("driver") as Driver

        // Each reset's answer is observed once here; a tap only sends the request.
        // The observer is tied to this activity's lifecycle. Loading shows the
        // progress bar, and both Success and Failure hide it again.
        userViewModel.resetUserPasswordResponse.observe(this@ResetPasswordActivity) { result ->
            when (result) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    Toast.makeText(this@ResetPasswordActivity, "Password is changed Successfully", Toast.LENGTH_LONG)
                    .show()
                    val opts = ActivityOptionsCompat.makeCustomAnimation(this@ResetPasswordActivity, R.anim.fade_in, R.anim.fade_out)
                    startActivity(Intent(this@ResetPasswordActivity, MainActivity::class.java), opts.toBundle())
                    // Finishing removes this screen, so Back from MainActivity does not return to
                    // the reset form.
                    finish()
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    Toast.makeText(this@ResetPasswordActivity, result.errorMessage, Toast.LENGTH_LONG).show()
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }
        // Handles the driver reset response exactly as the user observer above handles the user
        // one.
        driverViewModel.resetDriverPasswordResponse.observe(this@ResetPasswordActivity) { result ->
            when (result) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    Toast.makeText(this@ResetPasswordActivity, "Password is changed Successfully", Toast.LENGTH_LONG)
                        .show()
                    val opts = ActivityOptionsCompat.makeCustomAnimation(this@ResetPasswordActivity, R.anim.fade_in, R.anim.fade_out)
                    startActivity(Intent(this@ResetPasswordActivity, MainActivity::class.java), opts.toBundle())
                    finish()
                }
                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    Toast.makeText(this@ResetPasswordActivity, result.errorMessage, Toast.LENGTH_LONG).show()
                }
                ApiResponse.Loading -> {
                    binding.progressBar.visible()
                }
            }
        }

        binding.resetPassword.setOnClickListener {
            val password = binding.etPassword
            val verifyPassword = binding.etVerifyPassword
            // checkInfos shows its own error messages, so the listener only stops here.
            if (!checkInfos(password, verifyPassword))
                return@setOnClickListener
            //update User
            if (user._id != null) {
                user.password = binding.etPassword.text.toString()
                with(userViewModel) {
                    //set error handler
                    resetUserPassword(user, object : CoroutinesErrorHandler {
                        // Errors reported through this handler rather than as a Failure response
                        // would leave the bar showing, so it is hidden here too.
                        override fun onError(message: String) {
                            binding.progressBar.gone()
                            Toast.makeText(this@ResetPasswordActivity, "Error! $message", Toast.LENGTH_LONG)
                                .show()
                            Log.e("err:", message)
                        }
                    })
                }
            } else if (driver._id != null) {
                driver.password = binding.etPassword.text.toString()
                with(driverViewModel) {
                    //set error handler
                    resetDriverPassword(driver, object : CoroutinesErrorHandler {
                        override fun onError(message: String) {
                            binding.progressBar.gone()
                            Toast.makeText(this@ResetPasswordActivity, "Error! $message", Toast.LENGTH_LONG)
                                .show()
                            Log.e("err:", message)
                        }
                    })
                }
            }
        }
    }

    /**
     * Returns true only when both fields pass isNullorEmpty and hold the same text. The && stops
     * early, so if the password field fails, the verify field is not checked. For example, "abc1"
     * and "abc2" pass both checks but differ, so the mismatch toast shows and false is returned.
     */
    private fun checkInfos(password: TextInputEditText, verifyPassword: TextInputEditText): Boolean {
        if (isNullorEmpty(password, getString(R.string.invalid_password)) && isNullorEmpty(verifyPassword, getString(R.string.invalid_verify_password))) {
            if (password.text.toString() != verifyPassword.text.toString()) {
                Toast.makeText(this, "Password doesn't match!", Toast.LENGTH_LONG).show()
                return false
            }
            return true
        }
        return false
    }

    private fun keyboardOnTouchListener(view: View) {
        // Tapping empty space on the root view dismisses the soft keyboard.
        view.setOnTouchListener { _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN->{
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                    // Consuming DOWN makes the root receive the following UP of the same gesture.
                    return@setOnTouchListener true
                }
                MotionEvent.ACTION_UP->{
                    // performClick on UP keeps the custom touch handling reported as a click for
                    // accessibility services.
                    view.performClick()
                    return@setOnTouchListener false
                }
            }
            // Other actions, such as MOVE or CANCEL, are not consumed.
            return@setOnTouchListener false
        }
    }
}
