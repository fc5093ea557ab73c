/*
 * End-to-end Robolectric tests of the rider side: sign-in through MainActivity, then
 * UserActivity's home map, menu dialogs and back handling, all against a backend server started
 * fresh for each test. setUp creates a three-stoppage route, and riders are registered onto its
 * second stoppage. onSignInScreen taps the user role to reach the sign-in form. onUserHome signs
 * an approved rider in through the server and waits until the home fragment's map shows two
 * polylines before handing over the activity, fragment and map. Time advances only by idling the
 * main looper, in fixed jumps or through waitUntil.
 */
package com.quanedex.vehicleservice

import android.os.Looper
import android.widget.Spinner
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.quanedex.stubs.server.BackendServer
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.main.user.UserActivity
import com.quanedex.vehicleservice.ui.main.user.home.UserHomeFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserFlowsTest {
    /**
     * Created in setUp and stopped in tearDown, so every test gets its own server and none is left
     * running.
     */
    private lateinit var server: BackendServer
    /**
     * The server's copy of the route, which carries the generated _id of the route and of each
     * stoppage.
     */
    private lateinit var route: JsonObject

    @Before
    fun setUp() {
        server = TestBackend.start()
        // Stoppage order matters. Index 0 is expected as the first marker and the camera target,
        // and index 1 is the rider's stoppage.
        route = createRoute(server, "North Line", Triple("Mirpur 10", 23.8069, 90.3687),
            Triple("Agargaon", 23.7780, 90.3795), Triple("Farmgate", 23.7561, 90.3872))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads a stoppage's server-assigned _id by its position in the route's stoppageList.
     */
    private fun stoppageId(index: Int) = route["stoppageList"].asJsonArray[index].asJsonObject["_id"].asString

    /**
     * Every rider shares one password and is placed on the route's second stoppage, which the
     * profile dialog later shows by name.
     */
    private fun registerRider(phone: String, approved: Boolean) =
        TestBackend.registerUser(server, phone, "ride123", approved, name = "Rina Akter",
            routeID = route["_id"].asString, stoppageID = stoppageId(1))

    /**
     * A new DataStoreManager over the application context, used to read back what the app stored.
     */
    private fun store() = DataStoreManager(RuntimeEnvironment.getApplication())

    /**
     * waitUntil { true } idles the looper one step and returns at once. Here it lets the launch,
     * and then the navigation after the role tap, settle before the block runs.
     */
    private fun onSignInScreen(block: (MainActivity) -> Unit) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                activity.click(R.id.user)
                waitUntil { true }
                block(activity)
            }
        }

    private fun onUserHome(block: (UserActivity, UserHomeFragment, GoogleMap) -> Unit) {
        // The rider is registered and signed in before launch, so UserActivity starts with a
        // stored session.
        registerRider("+8801712345678", approved = true)
        TestBackend.signIn(server, "users/login", """{"phone":"+8801712345678","password":"ride123"}""", "UserInfo")
        ActivityScenario.launch(UserActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.userFragmentContainerView) as NavHostFragment
                // The home fragment is the NavHost's primary navigation fragment, that is, its
                // current destination.
                val home = navHost.childFragmentManager.primaryNavigationFragment as UserHomeFragment
                var map: GoogleMap? = null
                (home.childFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment).getMapAsync { map = it }
                // Waits until the map holds two polylines, which is taken as the sign that drawing
                // has finished before any test body runs.
                waitUntil { map != null && map!!.polylines.size == 2 }
                block(activity, home, map!!)
            }
        }
    }

    @Test
    fun approvedUserSignsInAndSubscribesToTheStoppage() {
        registerRider("+8801712345678", approved = true)
        onSignInScreen { activity ->
            activity.type(R.id.et_phone_number, "01712-345678")
            activity.type(R.id.et_password, "ride123")
            activity.click(R.id.btn_sign_in)
            // Sign-in is asynchronous, so this waits until it starts the next activity.
            waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(UserActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            // The stoppage ID is written after navigation starts, so waiting for it ensures the
            // session is fully stored before the assertions below read it.
            waitUntil { runBlocking { store().getStoppageID().first() } != null }
        }
        runBlocking {
            assertEquals("User", store().getPersonRole().first())
            assertEquals(route["_id"].asString, store().getRouteID().first())
            assertEquals(TestBackend.ADMIN_ID, store().getCreatorAdminID().first())
        }
        // A topic named by the stoppage ID must be among the topics the FirebaseMessaging instance
        // records as subscribed.
        assertTrue(stoppageId(1) in FirebaseMessaging.getInstance().subscribedTopics)
    }

    @Test
    fun signInRefusesAnUnapprovedUserAndABadForm() {
        registerRider("+8801799999999", approved = false)
        onSignInScreen { activity ->
            activity.type(R.id.et_phone_number, "12345")
            activity.click(R.id.btn_sign_in)
            waitUntil { activity.snackbarText() == "Invalid phone number!!" }
            activity.type(R.id.et_phone_number, "01799999999")
            activity.click(R.id.btn_sign_in)
            // With a valid phone but an empty password, the error is set on the TextInputLayout
            // immediately, with no waiting.
            assertEquals("Please enter a password", activity.findViewById<TextInputLayout>(R.id.til_password).error)
            activity.type(R.id.et_password, "ride123")
            // The earlier snackbar must leave first; otherwise the next message would queue behind
            // it and the wait below could time out.
            activity.waitForNoSnackbar()
            activity.click(R.id.btn_sign_in)
            // The server refuses an unapproved rider. The app shows this snackbar and starts no
            // activity.
            waitUntil { activity.snackbarText() == "You are not accepted by the admin yet" }
            assertNull(shadowOf(activity).nextStartedActivity)
            val navController = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
            activity.click(R.id.tv_forgot_password)
            waitUntil { true }
            assertEquals(R.id.forgotPasswordFragment, navController.currentDestination!!.id)
            // Forgot-password is opened with userType "User", so it knows which kind of account to
            // reset.
            assertEquals("User", navController.currentBackStackEntry!!.arguments!!.getString("userType"))
            // Returns to the sign-in form so the sign-up button can be tapped next.
            navController.popBackStack()
            waitUntil { true }
            activity.click(R.id.btn_sign_up)
            waitUntil { true }
            assertEquals(R.id.signUpFragment, navController.currentDestination!!.id)
        }
        // No person ID is stored, so the refused sign-in left no session behind.
        assertNull(runBlocking { store().getPersonID().first() })
    }

    @Test
    fun homeDrawsTheRouteAndFollowsTheOnlineDriver() = onUserHome { activity, _, map ->
        assertEquals("Home", activity.supportActionBar!!.title)
        assertEquals(listOf("Mirpur 10", "Agargaon", "Farmgate"), map.markers.map { it.title })
        // The camera starts on the first stoppage's coordinates.
        assertEquals(LatLng(23.8069, 90.3687), map.cameraTarget)
        waitUntil { activity.findViewById<TextView>(R.id.driver_status).text == "Driver Status: Offline" }

        val token = TestBackend.adminToken(server)
        // Registers an online driver directly through the admin API. Its path has two points, the
        // second equal to the current position.
        TestBackend.call(server, "POST", "onlineDrivers/register", """{"adminID":"${TestBackend.ADMIN_ID}","routeID":"${route["_id"].asString}",
            "currentLatitude":"23.8000","currentLongitude":"90.3700","driverID":"d1","driverName":"Karim","status":"Online",
            "locationPointsList":[{"latitude":"23.8069","longitude":"90.3687"},{"latitude":"23.8000","longitude":"90.3700"}]}""", token)
        // Jumping 30 seconds of looper time lets the screen's timed work run, so it can fetch the
        // newly online driver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitUntil { activity.findViewById<TextView>(R.id.driver_status).text == "Driver Status: Online" }
        val driver = map.markers.single { it.title == "Name: Karim" }
        // The stored strings "23.8000" and "90.3700" parse to 23.8 and 90.37.
        assertEquals(LatLng(23.8, 90.37), driver.position)
        assertTrue(map.markers.any { it.title == "Driver Starting Point" })
        // Arrival time must be whole minutes and the remaining distance must end in km.
        waitUntil { activity.findViewById<TextView>(R.id.arrivalTime).text.matches(Regex("Arrival Time: \\d+ mins")) }
        assertTrue(activity.findViewById<TextView>(R.id.remainingDistance).text.endsWith(" km"))

        TestBackend.call(server, "PUT", "onlineDrivers/update", """{"adminID":"${TestBackend.ADMIN_ID}","driverID":"d1",
            "currentLatitude":"23.7900","currentLongitude":"90.3750","status":"Online"}""", token)
        // The 33-second jump plus waitUntil lets the update be fetched and the marker animation
        // finish. Exact equality holds only once the animation has reached its final frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(33))
        waitUntil { driver.position == LatLng(23.79, 90.375) }

        TestBackend.call(server, "DELETE", "onlineDrivers/delete/d1", token = token)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitUntil { activity.findViewById<TextView>(R.id.driver_status).text == "Driver Status: Offline" }
        // After the driver goes offline, the arrival label is reset to its bare prefix.
        assertEquals("Arrival Time:", activity.findViewById<TextView>(R.id.arrivalTime).text)
    }

    @Test
    fun twoPollsLeaveOneDriverMarkerAndOnePathMarkerAtItsSpot() = onUserHome { activity, _, map ->
        waitUntil { activity.findViewById<TextView>(R.id.driver_status).text == "Driver Status: Offline" }
        // This driver's path has a single point, the first stoppage, which differs from the
        // current position.
        TestBackend.call(server, "POST", "onlineDrivers/register", """{"adminID":"${TestBackend.ADMIN_ID}","routeID":"${route["_id"].asString}",
            "currentLatitude":"23.8000","currentLongitude":"90.3700","driverID":"d1","driverName":"Karim","status":"Online",
            "locationPointsList":[{"latitude":"23.8069","longitude":"90.3687"}]}""", TestBackend.adminToken(server))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        waitUntil { activity.findViewById<TextView>(R.id.driver_status).text == "Driver Status: Online" }
        // One more looper step lets any further refresh land, so the counts below show that
        // repeated refreshes do not stack markers.
        waitUntil { true }
        assertEquals(1, map.markers.count { it.title == "Name: Karim" })
        // Exactly one untitled marker sits at the driver's current position.
        assertEquals(1, map.markers.count { it.title == null && it.position == LatLng(23.8, 90.37) })
    }

    @Test
    fun menuShowsTheProfileSetsAvailabilityAndLogsOut() = onUserHome { activity, _, _ ->
        shadowOf(activity).clickMenuItem(R.id.profile)
        // The profile dialog fills in after its data arrives, so this waits on the name text. The
        // ?. handles a latest dialog that lacks the view.
        waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_name)?.text == "Rina Akter" }
        val profile = ShadowDialog.getLatestDialog()
        assertEquals("+8801712345678", profile.findViewById<TextView>(R.id.tv_phone).text)
        assertEquals("12 Lake Road", profile.findViewById<TextView>(R.id.tv_address).text)
        assertEquals("Agargaon", profile.findViewById<TextView>(R.id.tv_stoppageName).text)
        profile.click(R.id.btnExit)

        shadowOf(activity).clickMenuItem(R.id.availability)
        waitUntil { ShadowDialog.getLatestDialog().findViewById<Spinner>(R.id.availability_spinner)?.adapter != null }
        val availability = ShadowDialog.getLatestDialog()
        val spinner = availability.findViewById<Spinner>(R.id.availability_spinner)
        // The rider was registered with goingStatus true, which the spinner shows as "Available".
        assertEquals("Available", spinner.selectedItem)
        spinner.choose("Not Available")
        availability.click(R.id.btnUpdate)
        waitUntil { activity.snackbarText() == "Your availability is updated successfully!" }
        val user = TestBackend.call(server, "GET", "users/getByPhoneNumber/+8801712345678").second["UserInfo"].asJsonObject
        // Checked on the server: the update stored goingStatus as false.
        assertFalse(user["goingStatus"].asBoolean)
        // A second Update waits for its own answer, not the first one's.
        activity.waitForNoSnackbar()
        shadowOf(activity).clickMenuItem(R.id.availability)
        waitUntil { ShadowDialog.getLatestDialog().findViewById<Spinner>(R.id.availability_spinner)?.adapter != null }
        val again = ShadowDialog.getLatestDialog()
        again.click(R.id.btnUpdate)
        // Right after Update is tapped the dialog is still open. It must close only when this
        // second request's own answer arrives.
        assertTrue(again.isShowing)
        waitUntil { !again.isShowing }

        shadowOf(activity).clickMenuItem(R.id.logout)
        // Logout clears the stored person ID and starts MainActivity.
        waitUntil { runBlocking { store().getPersonID().first() } == null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backOnTheUserScreenAsksToClose() = onUserHome { activity, _, _ ->
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        assertEquals("Are you sure you want to close the app?",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun decodePolylineReadsGooglesFormat() = onUserHome { _, home, _ ->
        assertEquals(listOf(LatLng(38.5, -120.2), LatLng(40.7, -120.95), LatLng(43.252, -126.453)),
            home.decodePolyline("_p~iF~ps|U_ulLnnqC_mqNvxq`@"))
    }

    @Test
    fun aUserWithNoRouteOrARouteWithNoStoppagesGetsAnEmptyMap() {
        // This route is created with no stoppages at all.
        val empty = createRoute(server, "Empty Line")
        // One rider has no route, and the other is on the empty route with a blank stoppage ID.
        TestBackend.registerUser(server, "+8801712340001", "ride123", true, name = "Sumi Das")
        TestBackend.registerUser(server, "+8801712340002", "ride123", true, name = "Liton Roy", routeID = empty["_id"].asString, stoppageID = "")
        // Each pair gives a rider's phone and the route _id that the home fragment should end up
        // holding, with null meaning no route.
        for ((phone, routeID) in listOf("+8801712340001" to null, "+8801712340002" to empty["_id"].asString)) {
            TestBackend.signIn(server, "users/login", """{"phone":"$phone","password":"ride123"}""", "UserInfo")
            ActivityScenario.launch(UserActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    val navHost = activity.supportFragmentManager.findFragmentById(R.id.userFragmentContainerView) as NavHostFragment
                    val home = navHost.childFragmentManager.primaryNavigationFragment as UserHomeFragment
                    // Waits until the user info has loaded and the fragment's route matches this
                    // rider, so the map is checked only after the data has arrived.
                    waitUntil { home.userViewModel.userInfoResponse.value is ApiResponse.Success && home.route._id == routeID }
                    waitUntil { true }
                    var map: GoogleMap? = null
                    (home.childFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment).getMapAsync { map = it }
                    waitUntil { map != null }
                    // In both cases the map must be empty and no error snackbar may show.
                    assertEquals(0, map!!.markers.size)
                    assertEquals(null, activity.snackbarText())
                }
            }
        }
    }

    @Test
    fun theRouteShowsItsStoppagesWhenTheDirectionsCannotBeReached() {
        registerRider("+8801712345678", approved = true)
        TestBackend.signIn(server, "users/login", """{"phone":"+8801712345678","password":"ride123"}""", "UserInfo")
        var map: GoogleMap? = null
        // thrownWithDirectionsDown points the directions URL at a closed port and collects
        // uncaught throwables from other threads; the collected list must be empty.
        assertEquals(emptyList<Throwable>(), thrownWithDirectionsDown {
            ActivityScenario.launch(UserActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    waitUntil { true }
                    val navHost = activity.supportFragmentManager.findFragmentById(R.id.userFragmentContainerView) as NavHostFragment
                    val home = navHost.childFragmentManager.primaryNavigationFragment as UserHomeFragment
                    (home.childFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment).getMapAsync { map = it }
                    // Three markers, one per stoppage, must still appear without directions.
                    waitUntil { map != null && map!!.markers.size == 3 }
                }
            }
        })
        // With directions unreachable, no polyline is drawn.
        assertEquals(0, map!!.polylines.size)
    }
}
