/*
 * Robolectric tests that drive the admin's screens end to end against a stub backend. Each test
 * starts a server in setUp, launches activities through ActivityScenario, taps and types on their
 * views, and waits for screens, snackbars or dialogs. Results are checked three ways: the started
 * activity or navigation destination, the values persisted by DataStoreManager, and the server's
 * own records such as sentCodes. Several tests seed the server with TestBackend calls before any
 * screen opens.
 */
package com.quanedex.vehicleservice

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import com.quanedex.stubs.server.BackendServer
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.main.admin.AdminActivity
import com.quanedex.vehicleservice.ui.main.admin.googleMap.AdminMapsActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdminFlowsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * A new DataStoreManager on the application for each call; the tests read the persisted role,
     * id and token through it.
     */
    private fun store() = DataStoreManager(RuntimeEnvironment.getApplication())

    private fun AdminActivity.navController() =
        (supportFragmentManager.findFragmentById(R.id.adminFragmentContainerView) as NavHostFragment).navController

    /**
     * Signs the admin in through TestBackend before the launch, so AdminActivity opens as a
     * signed-in admin. use closes the scenario when block returns or throws.
     */
    private fun onAdminScreen(block: (AdminActivity) -> Unit) {
        TestBackend.signInAdmin(server)
        ActivityScenario.launch(AdminActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                block(activity)
            }
        }
    }

    @Test
    fun adminSignsInFromTheRolePicker() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                activity.click(R.id.admin)
                waitUntil { true }
                activity.type(R.id.et_email, TestBackend.ADMIN_EMAIL)
                activity.type(R.id.et_password, TestBackend.ADMIN_PASSWORD)
                activity.click(R.id.btn_sign_in)
                // peekNextStartedActivity leaves the recorded intent in place, so
                // nextStartedActivity on the next line can still take it.
                waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals(AdminActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            }
        }
        runBlocking {
            // The login's values are saved asynchronously, so the role is polled until it reads
            // Admin before the id and token are checked.
            waitUntil { runBlocking { store().getPersonRole().first() } == "Admin" }
            assertEquals(TestBackend.ADMIN_ID, store().getPersonID().first())
            assertNotEquals(null, store().getAccessToken().first())
        }
    }

    @Test
    fun adminSignInRefusesABadFormAndAWrongPassword() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                activity.click(R.id.admin)
                waitUntil { true }
                // The malformed address is refused on the form, with the error shown on the e-mail
                // field.
                activity.type(R.id.et_email, "admin-at-example")
                activity.type(R.id.et_password, "x")
                activity.click(R.id.btn_sign_in)
                assertEquals("Please enter a valid e-mail address", activity.findViewById<TextInputLayout>(R.id.til_email).error)
                activity.type(R.id.et_email, TestBackend.ADMIN_EMAIL)
                // With a valid address, an empty password gets its own field error.
                activity.type(R.id.et_password, "")
                activity.click(R.id.btn_sign_in)
                assertEquals("Please enter a password", activity.findViewById<TextInputLayout>(R.id.til_password).error)
                // A wrong password does reach the server. The failure shows as a snackbar, no
                // activity starts and no id is stored.
                activity.type(R.id.et_password, "wrong")
                activity.click(R.id.btn_sign_in)
                waitUntil { activity.snackbarText() == "Wrong password" }
                assertNull(shadowOf(activity).nextStartedActivity)
            }
        }
        assertNull(runBlocking { store().getPersonID().first() })
    }

    @Test
    fun adminScreenMenusAndBack() = onAdminScreen { activity ->
        assertEquals("Home", activity.supportActionBar!!.title)
        shadowOf(activity).clickMenuItem(R.id.profile)
        waitUntil { true }
        assertEquals(R.id.adminProfileFragment, activity.navController().currentDestination!!.id)
        // The first back pops the profile to home. The second back, at the start destination,
        // stays there and opens the exit dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        assertEquals(R.id.adminHomeFragment, activity.navController().currentDestination!!.id)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        assertEquals(R.id.adminHomeFragment, activity.navController().currentDestination?.id)
        assertEquals("Are you sure you want to close the app?",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Logout clears the stored id and token and returns to MainActivity.
        shadowOf(activity).clickMenuItem(R.id.logout)
        waitUntil { runBlocking { store().getPersonID().first() } == null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(runBlocking { store().getAccessToken().first() })
    }

    @Test
    fun homeCountsPendingUsersAndOpensTheDriversMap() {
        // Two unapproved users and one approved user, so the home count must read 2.
        TestBackend.registerUser(server, "+8801711111111", "pass11", approved = false)
        TestBackend.registerUser(server, "+8801722222222", "pass22", approved = false)
        TestBackend.registerUser(server, "+8801733333333", "pass33", approved = true)
        onAdminScreen { activity ->
            waitUntil { activity.findViewById<TextView>(R.id.pendingUser).text == "Pending Users: 2" }
            activity.click(R.id.c_showMap)
            assertEquals(AdminMapsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun homeWarnsWhenOffline() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the home screen show its offline alert as soon as it opens.
        shadowOf(cm).setActiveNetworkInfo(null)
        onAdminScreen {
            assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        }
    }

    @Test
    fun mapShowsEachOnlineDriverOfTheAdmin() {
        val token = TestBackend.adminToken(server)
        // Two online drivers of this admin, with latitudes 23.80 and 23.75, registered in this
        // order.
        for ((id, name, lat) in listOf(Triple("d1", "Karim", "23.80"), Triple("d2", "Jamal", "23.75"))) {
            TestBackend.call(server, "POST", "onlineDrivers/register",
                """{"adminID":"${TestBackend.ADMIN_ID}","routeID":"r1","currentLatitude":"$lat","currentLongitude":"90.41","driverID":"$id","driverName":"$name","status":"Online"}""", token)
        }
        // A driver of a different admin, which the map must leave out.
        TestBackend.call(server, "POST", "onlineDrivers/register",
            """{"adminID":"another-admin","currentLatitude":"1","currentLongitude":"1","driverID":"d3","driverName":"Other","status":"Online"}""", token)
        TestBackend.signInAdmin(server)
        ActivityScenario.launch(AdminMapsActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                var map: GoogleMap? = null
                waitUntil { true }
                (activity.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
                waitUntil { map != null && map!!.markers.size == 2 }
                // Markers follow registration order: the second one carries latitude 23.75, and
                // the title counts the same two drivers.
                assertEquals(listOf("Karim", "Jamal"), map!!.markers.map { it.title })
                assertEquals(23.75, map!!.markers[1].position.latitude, 1e-9)
                assertEquals("Online drivers: 2", activity.supportActionBar!!.title)
                assertTrue(activity.supportActionBar!!.isShowing)
            }
        }
    }

    @Test
    fun profileSendsACodeWhichResetsThePassword() = onAdminScreen { activity ->
        val logged = mutableListOf<String>()
        // Captures every record logged under the OkHttpClient class name, where OkHttp's default
        // logger writes on the JVM. The test checks at the end what the app's requests put in the
        // log.
        java.util.logging.Logger.getLogger(okhttp3.OkHttpClient::class.java.name).addHandler(object : java.util.logging.Handler() {
            override fun publish(record: java.util.logging.LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        })
        shadowOf(activity).clickMenuItem(R.id.profile)
        waitUntil { activity.findViewById<TextView>(R.id.tv_email)?.text == TestBackend.ADMIN_EMAIL }
        assertEquals("Fleet Admin", activity.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("Quanedex Transport", activity.findViewById<TextView>(R.id.tv_companyName).text)
        // Expects today's date in UTC as a two-digit day, full month name and four-digit year.
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy")),
            activity.findViewById<TextView>(R.id.tv_date).text)
        activity.click(R.id.resetPasswordButton)
        waitUntil { activity.navController().currentDestination!!.id == R.id.adminGetOtpFragment }
        val sent = server.sentCodes[TestBackend.ADMIN_EMAIL]!!
        // The OTP screen receives the code the server sent as its code argument.
        assertEquals(sent, activity.navController().currentBackStackEntry!!.arguments!!.getString("code"))

        val boxes = listOf(R.id.etC1, R.id.etC2, R.id.etC3, R.id.etC4, R.id.etC5, R.id.etC6)
        // A six-digit code certain to differ from the sent one: 111111 when the sent code is
        // 000000, otherwise 000000.
        val wrong = if (sent == "000000") "111111" else "000000"
        // One character per box, left to right.
        wrong.forEachIndexed { i, c -> activity.type(boxes[i], c.toString()) }
        activity.click(R.id.btnVerify)
        waitUntil { activity.snackbarText() == "The code is not valid!" }
        // Waits for the error snackbar to go, so the next snackbarText match cannot be the old
        // message.
        activity.waitForNoSnackbar()
        activity.click(R.id.tvResendBtn)
        waitUntil { activity.snackbarText() == "A new code is sent to ${TestBackend.ADMIN_EMAIL}" }
        // Resend replaces the server's code for the e-mail with a new one.
        assertNotEquals(sent, server.sentCodes[TestBackend.ADMIN_EMAIL])
        sent.forEachIndexed { i, c -> activity.type(boxes[i], c.toString()) }
        activity.click(R.id.btnVerify)
        // After resend, the first code must not move the screen past OTP.
        assertEquals(R.id.adminGetOtpFragment, activity.navController().currentDestination!!.id)
        // The newest code leads on to the reset screen.
        server.sentCodes[TestBackend.ADMIN_EMAIL]!!.forEachIndexed { i, c -> activity.type(boxes[i], c.toString()) }
        activity.click(R.id.btnVerify)
        waitUntil { true }
        assertEquals(R.id.adminResetPasswordFragment, activity.navController().currentDestination!!.id)

        activity.type(R.id.et_password, "new-secret")
        // The two passwords differ by one letter, so reset must refuse them with a snackbar.
        activity.type(R.id.et_verify_password, "new-secrets")
        activity.waitForNoSnackbar()
        activity.click(R.id.resetPassword)
        waitUntil { activity.snackbarText() == "Password doesn't match!" }
        activity.type(R.id.et_verify_password, "new-secret")
        activity.click(R.id.resetPassword)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The new password now logs in on the server directly; first is the HTTP status.
        assertEquals(200, TestBackend.call(server, "POST", "admin/login",
            """{"email":"${TestBackend.ADMIN_EMAIL}","password":"new-secret"}""").first)
        // The app's requests are logged without their headers and bodies: no token, no password.
        assertTrue(logged.any { it.startsWith("--> ") })
        assertTrue(logged.none { "Authorization" in it || "new-secret" in it })
    }
}
