/*
 * Runs a phone-number check by one-time code and then continues either a sign-up or a password
 * reset. onCreate reads the phone number, the User or Driver and the cameFrom tag from the intent,
 * then calls sendOTP and starts a 60-second resend countdown. sendOTP's callbacks store
 * mVerificationId, and the verify button needs it before it joins the six digit fields into a
 * credential and signs in with Firebase. After sign-in, the signed-in Firebase account is deleted,
 * and only then does sign-up register the user through AdminViewModel or the reset flow open
 * ResetPasswordActivity.
 */
package com.quanedex.vehicleservice.ui.auth

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isVisible
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.gone
import com.quanedex.vehicleservice.common.utils.visible
import com.quanedex.vehicleservice.databinding.ActivityOtpVerifyBinding
import com.quanedex.vehicleservice.models.Driver
import com.quanedex.vehicleservice.models.User
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.viewmodels.AdminViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

/**
 * The annotation names AppCompatActivity as the class that Hilt_OtpVerifyActivity extends, so the
 * screen gets AppCompat behaviour and viewModels() can be used.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class OtpVerifyActivity : Hilt_OtpVerifyActivity() {

    /**
     * Set in onCreate from the "cameFrom" extra. Only "SignUpFragment" and
     * "ForgotPasswordFragment" lead anywhere in verifyOtpOnClick and on back press. A missing
     * extra becomes the text "null", so neither branch runs.
     */
    lateinit var cameFrom :String
    /**
     * Nullable because a timer exists only after countDownTimer() runs. It is reassigned on each
     * resend and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var mPhoneNumber: String
    /**
     * Assigned only in onCodeSent. verifyOtpOnClick checks isInitialized, so pressing verify
     * before a code is sent shows "OTP is not valid!" rather than throwing.
     */
    private lateinit var mVerificationId: String
    private lateinit var mCallbacks: OnVerificationStateChangedCallbacks
    /**
     * Stays null until the first onCodeSent. After that, sendOTP passes it so that a resend reuses
     * the earlier verification.
     */
    private var mResendingToken: ForceResendingToken? = null
    private var mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    private val adminViewModel : AdminViewModel by viewModels()

    /**
     * Defaults stand in when the intent has no "user" or "driver" extra.
     * openResetPasswordOnComplete chooses between them by user._id.
     */
    private var user: User = User()
    private var driver: Driver= Driver()

    lateinit var binding : ActivityOtpVerifyBinding

    /**
     * Takes whole seconds. For example, 45 seconds formats as minutes and seconds ("00:45"), and
     * any "." in the result is swapped for ":".
     */
    fun elapsedCountDownTimer(time: Long): String {
        return "Code verification resend in... ${DateUtils.formatElapsedTime(time).replace(".", ":")}"
    }

    /**
     * Counts 60000 ms down in 1000 ms ticks and keeps the resend button hidden meanwhile. Each
     * tick converts the remaining milliseconds to seconds, e.g. 59000 becomes 59, for the label.
     */
    private fun countDownTimer() {
        countDownTimer = object : CountDownTimer(DELAY, INTERVAL) {
            override fun onTick(milsec_left: Long) {
                binding.textView7.text = elapsedCountDownTimer(milsec_left / 1000)
                binding.tvResendBtn.isVisible = false
            }

            override fun onFinish() {
                binding.textView7.text = "Don't get the OTP?"
                binding.tvResendBtn.isVisible = true
                binding.tvResendBtn.setTextColor(Color.parseColor("#03254c"))
                // Resending also restarts this countdown, which assigns a new timer to the field
                // and hides the button again on its first tick.
                binding.tvResendBtn.setOnClickListener { sendOTP(); countDownTimer() }
            }
        }.start()
    }

    companion object {
        /**
         * Only used as the log tag in onVerificationFailed.
         */
        private const val TAG = "PhoneAuthActivity"
        /**
         * 60000 ms matches the 60-second timeout that sendOTP gives Firebase.
         */
        const val DELAY: Long = 60000
        const val INTERVAL: Long = 1000
    }

    /**
     * Called only after the code is verified and the Firebase account deleted. onError handles
     * errors raised while the request runs, and the observer handles the ApiResponse result.
     */
    private fun createUser(user: User) {
        adminViewModel.registerUser(user,object : CoroutinesErrorHandler {
            override fun onError(message: String) {
               binding.progressBar.gone()
                Toast.makeText(this@OtpVerifyActivity, "Error! $message", Toast.LENGTH_LONG).show()
            }
        })


        // Only one observer stays, and it waits for this request's answer instead of an earlier one.
        adminViewModel.registerUserInfoResponse.removeObservers(this)
        // Observing hands the new observer the current value at once. Setting Loading first means
        // it starts by showing the progress bar instead of replaying a Success or Failure left by
        // an earlier request.
        adminViewModel.registerUserInfoResponse.value = ApiResponse.Loading
        adminViewModel.registerUserInfoResponse.observe(this,{
            when (it) {
                is ApiResponse.Success -> {
                    binding.progressBar.gone()
                    Toast.makeText(
                        this,
                        "Your registration request is sent to the admin",
                        Toast.LENGTH_LONG
                    ).show()
                    // A successful registration leaves this screen for MainActivity, and finish()
                    // removes it from the back stack.
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                is ApiResponse.Failure -> {
                    binding.progressBar.gone()
                    Toast.makeText(this, it.errorMessage, Toast.LENGTH_LONG).show()
                }
                ApiResponse.Loading -> {
                   binding.progressBar.visible()
                }
            }
        })

    }

    /**
     * Moves focus forward one field whenever characters are added (count > 0). Deletions leave
     * focus where it is. etC6 has no watcher, so focus stops on the last field.
     */
    private fun editTextInput() {
        binding.etC1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0) binding.etC2.requestFocus()
            }

        })

        binding.etC2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0) binding.etC3.requestFocus()

            }


        })
        binding.etC3.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0) binding.etC4.requestFocus()
            }

        })
        binding.etC4.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0) binding.etC5.requestFocus()
            }

        })
        binding.etC5.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0) binding.etC6.requestFocus()
            }

        })
    }

    /**
     * Acts only when the account deletion succeeded. It then hides the progress bar, opens the
     * reset screen and finishes this one.
     */
    private fun openResetPasswordOnComplete(task: Task<*>) {
        if (task.isSuccessful) {
           binding.progressBar.gone()
            // A User with an _id is passed as "user"; otherwise the Driver is passed as "driver"
            // with a fade transition.
            if(user._id!=null){
                val intent = Intent(this, ResetPasswordActivity::class.java).putExtra("user",user)
                startActivity(intent)
            }
            else {
                val options = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.fade_in, R.anim.fade_out
                )
                val intent = Intent(this, ResetPasswordActivity::class.java).putExtra("driver", driver)
                startActivity(intent, options.toBundle())
            }
            finish()
        }
    }

    /**
     * Reads and trims the six single-digit fields. It goes further only when every field is
     * non-empty and a verification ID exists, otherwise it shows the invalid-OTP toast.
     */
    private fun verifyOtpOnClick(view: View) {
        val d1 = binding.etC1.text.toString().trim()
        val d2 = binding.etC2.text.toString().trim()
        val d3 = binding.etC3.text.toString().trim()
        val d4 = binding.etC4.text.toString().trim()
        val d5 = binding.etC5.text.toString().trim()
        val d6 = binding.etC6.text.toString().trim()

        if (d1.isNotEmpty() && d2.isNotEmpty() && d3.isNotEmpty() && d4.isNotEmpty() && d5.isNotEmpty()
            && d6.isNotEmpty() && ::mVerificationId.isInitialized
        ) {
            // Digits are joined in field order, e.g. 1,2,3,4,5,6 becomes "123456", and paired with
            // the stored verification ID.
            val code = "$d1$d2$d3$d4$d5$d6"
            val credential: PhoneAuthCredential = PhoneAuthProvider.getCredential(mVerificationId, code)
            if(cameFrom == "SignUpFragment")
            {
                binding.progressBar.visible()
                // Sign-in succeeds only if the code matches the verification ID, so it serves as
                // the check itself.
                Firebase.auth.signInWithCredential(credential).addOnCompleteListener(){
                    if (it.isSuccessful) {
                        Toast.makeText(this,"OTP is matched!",Toast.LENGTH_LONG).show()
                        val user = FirebaseAuth.getInstance().currentUser
                        // The account created by the phone sign-in is deleted. Registration starts
                        // only after the deletion reports success.
                        user!!.delete()
                            .addOnCompleteListener {
                                if(it.isSuccessful){
                                    createUser(this@OtpVerifyActivity.user)
                                }
                                else{
                                    binding.progressBar.gone()
                                }
                            }.addOnFailureListener{
                                showDeleteFailure(exception = it)
                            }
                    } else {
                        binding.progressBar.gone()
                        Toast.makeText(this,"OTP is not valid!",Toast.LENGTH_LONG).show()
                    }
                }.addOnFailureListener {
                    showSignUpFailure(exception = it)
                }
            }
            else if(cameFrom  == "ForgotPasswordFragment")
            {
                binding.progressBar.visible()
                // Same check as sign-up, but a finished deletion is handed to
                // openResetPasswordOnComplete instead of createUser.
                Firebase.auth.signInWithCredential(credential).addOnCompleteListener {
                    if (it.isSuccessful) {
                        Toast.makeText(this,"OTP is matched!",Toast.LENGTH_LONG).show()
                        val user = FirebaseAuth.getInstance().currentUser
                        user!!.delete()
                            .addOnCompleteListener {
                                openResetPasswordOnComplete(it)
                            }.addOnFailureListener{
                                showDeleteFailure(exception = it)
                            }
                    } else {
                        binding.progressBar.gone()
                        Toast.makeText(this,"OTP is not valid!",Toast.LENGTH_LONG).show()
                    }
                }.addOnFailureListener(this){
                    showForgotPasswordFailure(exception = it)
                }
            }
        } else {
            Toast.makeText(
                this@OtpVerifyActivity,
                "OTP is not valid!",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * This and the two helpers below do the same thing: hide the progress bar and toast the
     * exception's localized message.
     */
    private fun showDeleteFailure(exception: java.lang.Exception) {
        binding.progressBar.gone()
        Toast.makeText(
            this@OtpVerifyActivity,
            exception.localizedMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showSignUpFailure(exception: java.lang.Exception) {
        binding.progressBar.gone()
        Toast.makeText(
            this@OtpVerifyActivity,
            exception.localizedMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showForgotPasswordFailure(exception: java.lang.Exception) {
        binding.progressBar.gone()
        Toast.makeText(
            this@OtpVerifyActivity,
            exception.localizedMessage,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Builds fresh callbacks each call and starts verification of mPhoneNumber with a 60-second
     * timeout, bound to this activity. onCreate must set mPhoneNumber before the first call.
     */
    fun sendOTP() {
        binding.progressBar.visible()
        mCallbacks = object : OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                // Fill the code fields with the received SMS code, if any
                binding.progressBar.gone()
                Toast.makeText(this@OtpVerifyActivity, "OTP verification complete.", Toast.LENGTH_LONG)
                    .show()
                // The SMS code may be null, in which case nothing is filled in. Otherwise it is
                // read as six characters, one per field, and each setText fires the focus-moving
                // watchers. Verification still waits for the button.
                val code: String? = credential.smsCode
                if (code != null) {
                    binding.etC1.setText("${code[0]}")
                    binding.etC2.setText("${code[1]}")
                    binding.etC3.setText("${code[2]}")
                    binding.etC4.setText("${code[3]}")
                    binding.etC5.setText("${code[4]}")
                    binding.etC6.setText("${code[5]}")
                }
            }

            // Hides the progress bar and reports the Firebase error. No stored ID or token is
            // changed.
            override fun onVerificationFailed(e: FirebaseException) {
                // Show a message and update the UI
                binding.progressBar.gone()

                Log.d(TAG, "onVerificationFailed: " + e.localizedMessage)
                Toast.makeText(
                    this@OtpVerifyActivity, e.localizedMessage!!,
                    Toast.LENGTH_LONG
                ).show()

            }

            // Stores the ID that verifyOtpOnClick needs and the token used by later resends.
            override fun onCodeSent(verificationId: String, token: ForceResendingToken) {
                // Save verification ID and resending token
                binding.progressBar.gone()

                Toast.makeText(
                    this@OtpVerifyActivity,
                    "OTP is sent successfully.",
                    Toast.LENGTH_LONG
                ).show()
                mResendingToken = token
                mVerificationId = verificationId
            }
        }

        // mAuth is the same FirebaseAuth instance taken at construction.
        val builder = PhoneAuthOptions.newBuilder(mAuth).setPhoneNumber(mPhoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(mCallbacks)
        // A resend passes the token of the code sent before.
        mResendingToken?.let { builder.setForceResendingToken(it) }
        val options = builder.build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before editTextInput and the touch listener attach to its views.
        binding = ActivityOtpVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        editTextInput()
        keyboardOnTouchListener(binding.root)
        // The extras are read before sendOTP, which needs the phone number. A missing "phone"
        // extra becomes the text "null".
        mPhoneNumber = intent.getStringExtra("phone").toString()
        intent.getSerializableExtra("user")?.let {
            user = it as User
        }

        intent.getSerializableExtra("driver")?.let {
            driver = it as Driver
        }
        cameFrom = intent.getStringExtra("cameFrom").toString()
        binding.tvMobile.text = mPhoneNumber
        // Sending and the countdown start together, so the resend button appears only after the
        // first 60 seconds.
        sendOTP()
        countDownTimer()

        binding.btnVerify.setOnClickListener(View.OnClickListener {
            verifyOtpOnClick(it)
        })

        // Coming from the password-reset flow, back opens MainActivity with a fade. In every case
        // this screen finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (cameFrom == "ForgotPasswordFragment") {
                    val options = ActivityOptionsCompat.makeCustomAnimation(
                        this@OtpVerifyActivity, R.anim.fade_in, R.anim.fade_out
                    )
                    startActivity(Intent(this@OtpVerifyActivity, MainActivity::class.java),options.toBundle())
                }
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks from writing to the views after the activity is destroyed.
        countDownTimer?.cancel()
    }

    /**
     * A press on the root view hides the soft keyboard and consumes the press. A release calls
     * performClick so the touch also counts as a click, e.g. for accessibility services.
     */
    private fun keyboardOnTouchListener(view: View) {
        view.setOnTouchListener { v, event ->

            if (event.action == MotionEvent.ACTION_DOWN) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                true
            } else {
                if (event.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                }
                false
            }
        }
    }
}
