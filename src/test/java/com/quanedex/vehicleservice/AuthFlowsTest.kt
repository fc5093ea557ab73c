/*
 * Drives the sign-up, forgot-password and one-time-code screens end to end under Robolectric, each
 * test against a backend started in setUp and stopped in tearDown. onLoginScreen launches
 * MainActivity and navigates its nav host to a login-graph destination. That screen then starts
 * OtpVerifyActivity, and verifyCode relaunches it from the started intent and types the code read
 * back from the last PhoneAuth log entry. forgotPassword chains the same steps into
 * ResetPasswordActivity. Results are checked on the UI (toasts, field errors, started intents) and
 * by calling the backend directly, using an admin token where the endpoint needs one.
 */
package com.quanedex.vehicleservice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.material.textfield.TextInputLayout
import com.quanedex.stubs.server.BackendServer
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.auth.OtpVerifyActivity
import com.quanedex.vehicleservice.ui.auth.ResetPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthFlowsTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test gets its own backend and sees only
     * what it registers itself.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /** Opens a login-graph destination in MainActivity and runs block on the activity. */
    private fun onLoginScreen(destination: Int, args: Bundle? = null, block: (MainActivity) -> Unit) {
        // use closes the scenario when this returns, so every check in block has to run inside
        // onActivity while the activity is still alive.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                // The controller comes from the fragment in fragmentContainerView, so destination
                // must belong to the graph hosted there. args arrive as the destination's
                // arguments; forgotPassword passes userType this way.
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                navHost.navController.navigate(destination, args)
                waitUntil { true }
                // block runs on the activity after navigation, and anything it reads from
                // shadowOf(activity) reflects only what the chosen screen started.
                block(activity)
            }
        }
    }

    /**
     * Takes the last six characters of the newest PhoneAuth log message as the code. last() throws
     * NoSuchElementException when nothing was logged under that tag, so this can only run after
     * the code screen has sent a code.
     */
    private fun lastCode() = ShadowLog.getLogsForTag("PhoneAuth").last().msg.takeLast(6)

    /** Runs OtpVerifyActivity from the intent a screen started, types the code and returns what it started next. */
    private fun verifyCode(intent: Intent, code: (String) -> String = { it }): Intent? {
        var next: Intent? = null
        ActivityScenario.launch<OtpVerifyActivity>(intent).use { scenario ->
            scenario.onActivity { otp ->
                waitUntil { true }
                // The code lambda can change the real code before it is typed. Character i goes
                // into box i, so the returned string may have at most six characters.
                code(lastCode()).forEachIndexed { i, digit ->
                    otp.type(listOf(R.id.etC1, R.id.etC2, R.id.etC3, R.id.etC4, R.id.etC5, R.id.etC6)[i], digit.toString())
                }
                otp.click(R.id.btnVerify)
                // Polls for up to 3000 ms until either an activity was started (code accepted) or
                // the invalid-code toast appeared. peek leaves the intent in place for the read
                // below.
                waitUntil(timeoutMillis = 3000) { shadowOf(otp).peekNextStartedActivity() != null || ShadowToast.showedToast("OTP is not valid!") }
                // nextStartedActivity consumes the intent. It stays null when the code was
                // refused, which is what the wrong-code test relies on.
                next = shadowOf(otp).nextStartedActivity
            }
        }
        return next
    }

    /**
     * Sets every sign-up field and presses sign up. Only the phone and the two passwords vary
     * between calls.
     */
    private fun fillSignUp(activity: Activity, phone: String, password: String, verify: String) = activity.run {
        type(R.id.et_nickname, "Rina Akter")
        type(R.id.et_employeeId, "E-1042")
        type(R.id.et_address, "12 Lake Road")
        type(R.id.et_phone_number, phone)
        type(R.id.et_password, password)
        type(R.id.et_verify_password, verify)
        click(R.id.btn_sign_up)
    }

    @Test
    fun signUpVerifiesThePhoneThenRegistersAnUnapprovedUser() {
        // Captured inside onLoginScreen and read after the scenario has closed.
        var otpIntent: Intent? = null
        onLoginScreen(R.id.signUpFragment) { activity ->
            fillSignUp(activity, "01712-345678", "secret1", "secret1")
            // Sign-up starts the code screen rather than registering the account at once.
            otpIntent = shadowOf(activity).nextStartedActivity
        }
        // The typed 01712-345678 reaches the code screen normalised: the dash is dropped and the
        // leading 0 becomes +880, giving +8801712345678.
        assertEquals("+8801712345678", otpIntent!!.getStringExtra("phone"))
        val next = verifyCode(otpIntent!!)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // After a correct code, the code screen starts MainActivity and shows this toast.
        assertEquals("Your registration request is sent to the admin", ShadowToast.getTextOfLatestToast())
        // The account is checked through the admin's pending list. single() fails unless it holds
        // exactly one user, and adminApproval must still be false.
        val pending = TestBackend.call(server, "GET", "users/pendingUsers/${TestBackend.ADMIN_ID}", token = TestBackend.adminToken(server)).second
        val user = pending["UsersList"].asJsonArray.single().asJsonObject
        assertEquals("+8801712345678", user["phone"].asString)
        assertFalse(user["adminApproval"].asBoolean)
    }

    @Test
    fun signUpRefusesAWrongCodeAndAnInvalidForm() {
        onLoginScreen(R.id.signUpFragment) { activity ->
            activity.type(R.id.et_phone_number, "01712345678")
            // Only the phone is filled in, so the first failing check is the empty name, which is
            // reported as the error on til_fullName.
            activity.click(R.id.btn_sign_up)
            assertEquals("Please enter a user name", activity.findViewById<TextInputLayout>(R.id.til_fullName).error)
            fillSignUp(activity, "01712345678", "secret1", "secret2")
            assertEquals("Password doesn't match!", ShadowToast.getTextOfLatestToast())
            // A password mismatch must not open the code screen.
            assertNull(shadowOf(activity).nextStartedActivity)
            fillSignUp(activity, "01712345678", "secret1", "secret1")
            // The transform always yields a wrong six-digit code: it gives 111111 when the real
            // code is 000000, and 000000 otherwise.
            val next = verifyCode(shadowOf(activity).nextStartedActivity) { if (it == "000000") "111111" else "000000" }
            assertNull(next)
            assertTrue(ShadowToast.showedToast("OTP is not valid!"))
        }
        val pending = TestBackend.call(server, "GET", "users/pendingUsers/${TestBackend.ADMIN_ID}", token = TestBackend.adminToken(server)).second
        // The refused code leaves the admin's pending list empty.
        assertEquals(0, pending["UsersList"].asJsonArray.size())
    }

    /**
     * Runs the whole reset flow for userType and returns the intent ResetPasswordActivity starts
     * once it succeeds. typedPhone is passed exactly as typed, so callers can include spaces and
     * dashes. On the way, it checks that the reset screen refuses a mismatched repeat and an empty
     * repeat before it submits matching passwords.
     */
    private fun forgotPassword(userType: String, typedPhone: String, newPassword: String): Intent? {
        var otpIntent: Intent? = null
        onLoginScreen(R.id.forgotPasswordFragment, Bundle().apply { putString("userType", userType) }) { activity ->
            activity.type(R.id.et_phone_number, typedPhone)
            activity.click(R.id.btn_send)
            // The code screen starts only after an asynchronous step, so the test polls for it
            // instead of reading it right away.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            otpIntent = shadowOf(activity).nextStartedActivity
        }
        val resetIntent = verifyCode(otpIntent!!)!!
        // From forgot-password, a correct code opens ResetPasswordActivity, whereas after sign-up
        // it opens MainActivity.
        assertEquals(ResetPasswordActivity::class.java.name, resetIntent.component!!.className)
        var next: Intent? = null
        ActivityScenario.launch<ResetPasswordActivity>(resetIntent).use { scenario ->
            scenario.onActivity { reset ->
                reset.type(R.id.et_password, newPassword)
                reset.type(R.id.et_verify_password, newPassword + "x")
                reset.click(R.id.resetPassword)
                assertEquals("Password doesn't match!", ShadowToast.getTextOfLatestToast())
                // Clearing the repeat field moves the failure from the mismatch toast to the
                // til_verify_password error.
                reset.type(R.id.et_verify_password, "")
                reset.click(R.id.resetPassword)
                assertEquals("Please repeat the password", reset.findViewById<TextInputLayout>(R.id.til_verify_password).error)
                reset.type(R.id.et_verify_password, newPassword)
                reset.click(R.id.resetPassword)
                // A successful reset also starts an activity asynchronously, so the test polls
                // before consuming the intent.
                waitUntil { shadowOf(reset).peekNextStartedActivity() != null }
                next = shadowOf(reset).nextStartedActivity
            }
        }
        return next
    }

    @Test
    fun forgotPasswordResetsAUsersPassword() {
        TestBackend.registerUser(server, "+8801712345678", "old-pass", approved = true)
        // The input 01712-345 678 contains both a dash and a space, and both must be stripped to
        // match the registered +8801712345678.
        val next = forgotPassword("User", "01712-345 678", "new-pass")
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // A 200 from the user login with the new password shows the server stored it.
        assertEquals(200, TestBackend.call(server, "POST", "users/login", """{"phone":"+8801712345678","password":"new-pass"}""").first)
    }

    @Test
    fun forgotPasswordResetsADriversPassword() {
        TestBackend.registerDriver(server, "+8801812345678", "old-pass")
        forgotPassword("Driver", "01812345678", "new-pass")
        assertEquals(200, TestBackend.call(server, "POST", "drivers/login", """{"phone":"+8801812345678","password":"new-pass"}""").first)
        // A 401 for the old password shows it was replaced rather than added.
        assertEquals(401, TestBackend.call(server, "POST", "drivers/login", """{"phone":"+8801812345678","password":"old-pass"}""").first)
    }

    @Test
    fun forgotPasswordShowsTheServersMessageForAnUnknownPhoneThenOpensTheCodeScreenOnce() {
        TestBackend.registerUser(server, "+8801712345678", "old-pass", approved = true)
        onLoginScreen(R.id.forgotPasswordFragment, Bundle().apply { putString("userType", "User") }) { activity ->
            activity.type(R.id.et_phone_number, "01999999999")
            activity.click(R.id.btn_send)
            // An unknown phone shows the server's message as a snackbar and opens no code screen.
            waitUntil { activity.snackbarText() == "User not found" }
            assertNull(shadowOf(activity).nextStartedActivity)
            // The first snackbar has to be gone before the second attempt, so the later checks are
            // not confused by it.
            activity.waitForNoSnackbar()
            activity.type(R.id.et_phone_number, "01712345678")
            activity.click(R.id.btn_send)
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            // An extra settle after the first start gives any duplicate start time to occur. The
            // two reads below then require exactly one intent.
            waitUntil { true }
            assertEquals("+8801712345678", shadowOf(activity).nextStartedActivity.getStringExtra("phone"))
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }

    @Test
    fun codeScreenMovesFocusCountsDownAndResends() {
        // Built by hand with the same extras the login screens pass, so the code screen can be
        // tested on its own.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), OtpVerifyActivity::class.java)
            .putExtra("phone", "+8801712345678").putExtra("cameFrom", "SignUpFragment")
        ActivityScenario.launch<OtpVerifyActivity>(intent).use { scenario ->
            scenario.onActivity { otp ->
                waitUntil { true }
                // Launching the screen sends one code, which appears as one PhoneAuth log entry.
                assertEquals(1, ShadowLog.getLogsForTag("PhoneAuth").size)
                otp.type(R.id.etC1, "4")
                // Typing a digit moves the focus to the next box.
                assertTrue(otp.findViewById<View>(R.id.etC2).isFocused)
                otp.type(R.id.etC2, "2")
                assertTrue(otp.findViewById<View>(R.id.etC3).isFocused)
                assertEquals(View.GONE, otp.findViewById<View>(R.id.tvResendBtn).visibility)
                // Advancing the main looper 61 seconds makes resend visible, so the countdown ends
                // within that time.
                shadowOf(android.os.Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)
                assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.tvResendBtn).visibility)
                otp.click(R.id.tvResendBtn)
                waitUntil { true }
                // Resend sends a second code, which shows up as a second log entry.
                assertEquals(2, ShadowLog.getLogsForTag("PhoneAuth").size)
            }
        }
    }

    @Test
    fun codeScreenRefusesAVerifyBeforeACodeWasSent() {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), OtpVerifyActivity::class.java)
            .putExtra("phone", "+88017").putExtra("cameFrom", "SignUpFragment")
        ActivityScenario.launch<OtpVerifyActivity>(intent).use { scenario ->
            scenario.onActivity { otp ->
                waitUntil { true }
                listOf(R.id.etC1, R.id.etC2, R.id.etC3, R.id.etC4, R.id.etC5, R.id.etC6).forEach { otp.type(it, "1") }
                otp.click(R.id.btnVerify)
                // Verifying before a code exists gives the same toast as a wrong code.
                assertEquals("OTP is not valid!", ShadowToast.getTextOfLatestToast())
            }
        }
    }
}
