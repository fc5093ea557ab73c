/*
 * Exercises the driver side of the app: sign-in from the role picker, the DriverActivity map and
 * trip controls, the LocationService that reports fixes, and the profile, logout and stoppage
 * dialogs. setUp creates a fresh backend holding a three-stoppage route and a driver assigned to
 * it, then grants location permissions. A trip is started by tapping the status view and
 * confirming the dialog. runStartedService then builds the service from the intent the activity
 * started and marks it running, and deviceAt feeds GPS fixes through the shadow LocationManager.
 * Outcomes are read from the map, the status text and snackbars, and from the backend's driver and
 * online-driver records.
 */
package com.quanedex.vehicleservice

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.quanedex.stubs.server.BackendServer
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.main.driver.foregroundService.LocationService
import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DriverFlowsTest {
    private lateinit var server: BackendServer
    /**
     * The route made in setUp. The order of its stoppageList is the order the markers are checked
     * in.
     */
    private lateinit var route: JsonObject
    /**
     * Set by each sign-in and read for its _id by onlineDriver and by the manual online
     * registration.
     */
    private lateinit var driver: JsonObject
    /**
     * Set by runStartedService and cleared by tripAt, then destroyed in tearDown if still set.
     * Tests that never start a trip leave it null.
     */
    private var service: ServiceController<LocationService>? = null

    @Before
    fun setUp() {
        server = TestBackend.start()
        route = createRoute(server, "North Line", Triple("Mirpur 10", 23.8069, 90.3687),
            Triple("Agargaon", 23.7780, 90.3795), Triple("Farmgate", 23.7561, 90.3872))
        TestBackend.registerDriver(server, "+8801812345678", "drive123", name = "Karim Uddin", routeID = route["_id"].asString)
        // Fine and background location are granted before any screen or service starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    @After
    fun tearDown() {
        service?.destroy()
        server.stop()
    }

    private fun stoppageId(index: Int) = route["stoppageList"].asJsonArray[index].asJsonObject["_id"].asString

    /**
     * A new DataStoreManager over the application on every call. The tests read what the app
     * stored through it.
     */
    private fun store() = DataStoreManager(RuntimeEnvironment.getApplication())

    /**
     * Fetched without a token. The tests read tripList from it to count trip records and check
     * their locations.
     */
    private fun serverDriver() = TestBackend.call(server, "GET", "drivers/getByPhoneNumber/+8801812345678").second["DriverInfo"].asJsonObject

    /**
     * Returns the status code with the body. The code is 404 once the trip has ended, as the trip
     * test checks.
     */
    private fun onlineDriver() = TestBackend.call(server, "GET", "onlineDrivers/${driver["_id"].asString}", token = TestBackend.adminToken(server))

    /**
     * Signs the driver in, launches DriverActivity and waits until its map has two polylines
     * before it runs block with the activity and the map.
     */
    private fun onDriverScreen(block: (DriverActivity, GoogleMap) -> Unit) {
        driver = TestBackend.signIn(server, "drivers/login", """{"phone":"+8801812345678","password":"drive123"}""", "DriverInfo")
        ActivityScenario.launch(DriverActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                var map: GoogleMap? = null
                waitUntil { true }
                (activity.supportFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment).getMapAsync { map = it }
                waitUntil { map != null && map!!.polylines.size == 2 }
                block(activity, map!!)
            }
        }
    }

    /**
     * The status view doubles as the start button: it reads Start with no trip running and
     * Moving.. during one.
     */
    private fun status(activity: DriverActivity) = activity.findViewById<TextView>(R.id.driverStatusTextView).text.toString()

    /** The trip's service as Android would run it; it is marked running for the activity to see. */
    private fun runStartedService(activity: DriverActivity) {
        val app = RuntimeEnvironment.getApplication()
        // Consumes the started intent, so the next trip must start the service again for this read
        // to succeed.
        val intent = shadowOf(app).nextStartedService
        assertEquals(LocationService::class.java.name, intent.component!!.className)
        // Builds the service from that intent and delivers one start command, as the system would.
        service = Robolectric.buildService(LocationService::class.java, intent).create().startCommand(0, 1)
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Listing the service as running lets the activity find it through its ActivityManager
        // query.
        shadowOf(am).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            this.service = ComponentName(app, LocationService::class.java)
        }))
    }

    /** A GPS fix, a few seconds after the previous one (the service asks for one every 5 s at most). */
    private fun deviceAt(lat: Double, lng: Double) {
        // Six seconds of looper time keeps consecutive fixes further apart than the 5 s interval
        // the KDoc mentions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // The current wall-clock and elapsed-realtime stamps make the fix look fresh.
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        waitUntil { true }
    }

    /**
     * Confirms the newest dialog, then gives the resulting work a turn before the next step.
     */
    private fun answerLatestDialog() = confirm().also { waitUntil { true } }

    @Test
    fun driverSignsInFromTheRolePicker() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                activity.click(R.id.driver)
                waitUntil { true }
                // The phone is typed with a dash and the password is left empty, so the first
                // click fails on the password field.
                activity.type(R.id.et_phone_number, "0181-2345678")
                activity.click(R.id.btn_sign_in)
                assertEquals("Please enter a password", activity.findViewById<TextInputLayout>(R.id.til_password).error)
                activity.type(R.id.et_password, "drive123")
                activity.click(R.id.btn_sign_in)
                waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
                assertEquals(DriverActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
                // The route ID is polled for, since it may be stored after DriverActivity has
                // started.
                waitUntil { runBlocking { store().getRouteID().first() } != null }
            }
        }
        runBlocking {
            // The sign-in stores the role, the creating admin and the driver's route ID.
            assertEquals("Driver", store().getPersonRole().first())
            assertEquals(TestBackend.ADMIN_ID, store().getCreatorAdminID().first())
            assertEquals(route["_id"].asString, store().getRouteID().first())
        }
    }

    @Test
    fun signInRefusesABadPhoneAndOffersForgotPassword() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                activity.click(R.id.driver)
                waitUntil { true }
                // 18123 is too short to be a phone number, so sign-in stops at a snackbar.
                activity.type(R.id.et_phone_number, "18123")
                activity.type(R.id.et_password, "drive123")
                activity.click(R.id.btn_sign_in)
                waitUntil { activity.snackbarText() == "Invalid phone number!!" }
                activity.click(R.id.tv_forgot_password)
                waitUntil { true }
                val navController = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
                assertEquals(R.id.forgotPasswordFragment, navController.currentDestination!!.id)
                // The forgot-password link carries userType Driver as a nav argument, the same
                // argument forgotPassword in the auth tests passes.
                assertEquals("Driver", navController.currentBackStackEntry!!.arguments!!.getString("userType"))
            }
        }
        // A refused sign-in stores no person ID.
        assertNull(runBlocking { store().getPersonID().first() })
    }

    @Test
    fun screenShowsTheRouteAndEndIsRefusedBeforeAStart() = onDriverScreen { activity, map ->
        assertEquals(listOf("Mirpur 10", "Agargaon", "Farmgate"), map.markers.map { it.title })
        // Markers follow the stoppage order and carry each stoppage's _id as their tag.
        assertEquals(listOf(stoppageId(0), stoppageId(1), stoppageId(2)), map.markers.map { it.tag })
        waitUntil { status(activity) == "Start" }
        activity.click(R.id.endButton)
        // Ending a trip before starting one is refused with a snackbar.
        waitUntil { activity.snackbarText() == "You have not started your trip yet" }
    }

    @Test
    fun tripGoesOnlineOnceFollowsTheDriverAndEnds() = onDriverScreen { activity, map ->
        waitUntil { status(activity) == "Start" }
        activity.click(R.id.driverStatusTextView)
        answerLatestDialog()
        runStartedService(activity)
        deviceAt(23.8060, 90.3690)
        // The first fix switches the status to Moving.. and creates exactly one trip record.
        waitUntil { status(activity) == "Moving.." && serverDriver()["tripList"].asJsonArray.size() == 1 }
        deviceAt(23.8000, 90.3720)
        deviceAt(23.7950, 90.3740)
        // Later fixes update the online record's position. The latitude 23.7950 reads back as
        // 23.795.
        waitUntil { onlineDriver().second["OnlineDriver"]?.asJsonObject?.get("currentLatitude")?.asString == "23.795" }
        // The later fixes add no trip records.
        assertEquals(1, serverDriver()["tripList"].asJsonArray.size())
        val marker = map.markers.single { it.title == "Name: Karim Uddin" }
        // The marker titled with the driver's name moves to the last fix, compared to within 1e-9.
        waitUntil { Math.abs(marker.position.latitude - 23.795) < 1e-9 && Math.abs(marker.position.longitude - 90.374) < 1e-9 }

        activity.waitForNoSnackbar()
        shadowOf(activity).clickMenuItem(R.id.logout)
        // Logout is refused while a trip is running, and the stored person ID remains.
        waitUntil { activity.snackbarText() == "Please end your trip first" }
        assertNotNull(runBlocking { store().getPersonID().first() })

        activity.click(R.id.endButton)
        answerLatestDialog()
        // Ending sets a finishingTime on the record and returns the status to Start.
        waitUntil { status(activity) == "Start" && serverDriver()["tripList"].asJsonArray[0].asJsonObject["finishingTime"].asString.isNotEmpty() }
        // The online-driver record is gone once the trip ends.
        assertEquals(404, onlineDriver().first)
        var stopped: Intent? = null
        // nextStoppedService consumes the intent, so the first non-null value is kept in stopped.
        waitUntil { (stopped ?: shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService.also { stopped = it }) != null }
        assertEquals(LocationService::class.java.name, stopped!!.component!!.className)
    }

    /** Starts a trip, lets the device report one fix, ends the trip and lets the service go, as Android would. */
    private fun tripAt(activity: DriverActivity, trip: Int, lat: Double, lng: Double) {
        activity.click(R.id.driverStatusTextView)
        answerLatestDialog()
        runStartedService(activity)
        deviceAt(lat, lng)
        // Trip number trip is 0-based, so trip + 1 records must exist once it is moving.
        waitUntil { status(activity) == "Moving.." && serverDriver()["tripList"].asJsonArray.size() == trip + 1 }
        activity.click(R.id.endButton)
        answerLatestDialog()
        waitUntil { status(activity) == "Start" && serverDriver()["tripList"].asJsonArray[trip].asJsonObject["finishingTime"].asString.isNotEmpty() }
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStoppedService != null }
        // Destroying the service and clearing the running list mirror what the system does after a
        // stop. The next start then sees no running service.
        service!!.destroy()
        service = null
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setServices(emptyList())
    }

    @Test
    fun twoTripsInARowMakeTwoRecordsEachFromItsOwnFirstFix() = onDriverScreen { activity, _ ->
        waitUntil { status(activity) == "Start" }
        tripAt(activity, 0, 23.8060, 90.3690)
        tripAt(activity, 1, 23.7700, 90.3800)
        val trips = serverDriver()["tripList"].asJsonArray.map { it.asJsonObject }
        // Each record's start and finish come from that trip's own single fix, formatted as
        // lat,lng with trailing zeros dropped: 23.8060 becomes 23.806 and 23.7700 becomes 23.77.
        assertEquals(listOf("23.806,90.369", "23.77,90.38"), trips.map { it["startingLocation"].asString })
        assertEquals(listOf("23.806,90.369", "23.77,90.38"), trips.map { it["finishingLocation"].asString })
    }

    @Test
    fun aScreenMadeAgainAfterATripLeavesTheLastTripAnswers() {
        driver = TestBackend.signIn(server, "drivers/login", """{"phone":"+8801812345678","password":"drive123"}""", "DriverInfo")
        ActivityScenario.launch(DriverActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { status(activity) == "Start" }
                tripAt(activity, 0, 23.8060, 90.3690)
            }
            // Recreating the activity after the trip must not replay the last trip's results.
            scenario.recreate()
            scenario.onActivity { activity ->
                waitUntil { status(activity) == "Start" }
                // Two seconds of idle time give any replayed result a chance to appear as a
                // snackbar; the test expects none.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
                waitUntil { true }
                assertEquals(null, activity.snackbarText())
            }
        }
        // The recreated screen adds no trip record.
        assertEquals(1, serverDriver()["tripList"].asJsonArray.size())
    }

    @Test
    fun startingWhileAlreadyOnlineKeepsMoving() = onDriverScreen { activity, _ ->
        waitUntil { status(activity) == "Start" }
        // Marks the driver online before the trip starts, so the app's own registration is
        // refused.
        TestBackend.call(server, "POST", "onlineDrivers/register", """{"adminID":"${TestBackend.ADMIN_ID}","currentLatitude":"1",
            "currentLongitude":"1","driverID":"${driver["_id"].asString}","status":"Online"}""", TestBackend.adminToken(server))
        activity.click(R.id.driverStatusTextView)
        answerLatestDialog()
        runStartedService(activity)
        deviceAt(23.8060, 90.3690)
        waitUntil { status(activity) == "Moving.." }
        // The status still becomes Moving.., and the server's refusal message is shown as a
        // snackbar.
        waitUntil { activity.snackbarText() == "Driver is already online" }
        // A refused registration creates no trip record.
        assertEquals(0, serverDriver()["tripList"].asJsonArray.size())
    }

    @Test
    fun stoppageMarkerListsItsUsersGoingAndNotGoing() {
        // Two users are at the second stoppage and one is at the third, so each dialog shows
        // different counts.
        TestBackend.registerUser(server, "+8801711111111", "pass11", approved = true, name = "Rina Akter",
            routeID = route["_id"].asString, stoppageID = stoppageId(1))
        TestBackend.registerUser(server, "+8801722222222", "pass22", approved = true, name = "Sumon Das",
            routeID = route["_id"].asString, stoppageID = stoppageId(1))
        TestBackend.registerUser(server, "+8801733333333", "pass33", approved = true, name = "Elsewhere",
            routeID = route["_id"].asString, stoppageID = stoppageId(2))
        val token = TestBackend.adminToken(server)
        val sumon = TestBackend.call(server, "GET", "users/getByPhoneNumber/+8801722222222").second["UserInfo"].asJsonObject
        // One of the two users at the second stoppage is set to not going through an update with
        // the admin token.
        sumon.addProperty("goingStatus", false)
        TestBackend.call(server, "PUT", "users/update", sumon.toString(), token)
        onDriverScreen { activity, map ->
            waitUntil { status(activity) == "Start" }
            // tap returns true when the click is handled, and here that handling opens the
            // stoppage dialog.
            assertTrue(map.tap(map.markers.single { it.title == "Agargaon" }))
            // The counts are filled in after the dialog opens, so they are polled for.
            waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.going)?.text == "Going(1)" }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("Agargaon", dialog.findViewById<TextView>(R.id.title).text)
            assertEquals("Not Going(1)", dialog.findViewById<TextView>(R.id.not_going).text)
            // recyclerView2 lists the stoppage's not-going users, which here is just the one set
            // to not going.
            waitUntil { dialog.findViewById<RecyclerView>(R.id.recyclerView2).childCount == 1 }
            val row = dialog.findViewById<RecyclerView>(R.id.recyclerView2).getChildAt(0)
            assertEquals("Sumon Das", row.findViewById<TextView>(R.id.user_name).text)
            // Tapping call opens the dialer with a tel: URI built from that user's phone.
            row.findViewById<android.view.View>(R.id.call).performClick()
            val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:+8801722222222", dial.data.toString())

            // The next stoppage's dialog starts empty rather than with the last stoppage's users.
            dialog.click(R.id.btnExit)
            assertTrue(map.tap(map.markers.single { it.title == "Farmgate" }))
            val next = ShadowDialog.getLatestDialog()
            // The going count starts empty and is filled in once that stoppage's users load.
            assertEquals("", next.findViewById<TextView>(R.id.going).text.toString())
            waitUntil { next.findViewById<TextView>(R.id.going).text == "Going(1)" }
            assertEquals("Not Going(0)", next.findViewById<TextView>(R.id.not_going).text)
        }
    }

    @Test
    fun menuShowsTheProfileLogsOutAndBackAsksToClose() = onDriverScreen { activity, _ ->
        waitUntil { status(activity) == "Start" }
        // The profile dialog shows the driver's name, the phone and the route name in
        // tv_stoppageName.
        shadowOf(activity).clickMenuItem(R.id.profile)
        waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_name)?.text == "Karim Uddin" }
        val profile = ShadowDialog.getLatestDialog()
        assertEquals("+8801812345678", profile.findViewById<TextView>(R.id.tv_phone).text)
        assertEquals("North Line", profile.findViewById<TextView>(R.id.tv_stoppageName).text)
        profile.click(R.id.btnExit)

        // Back asks for confirmation instead of closing; the dialog is dismissed so the logout
        // below can run.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { true }
        assertEquals("Are you sure you want to close the app?",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        shadowOf(activity).clickMenuItem(R.id.logout)
        // Logging out without a trip clears the stored person ID and starts MainActivity.
        waitUntil { runBlocking { store().getPersonID().first() } == null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theProfileDialogOutlivesARotation() {
        driver = TestBackend.signIn(server, "drivers/login", """{"phone":"+8801812345678","password":"drive123"}""", "DriverInfo")
        ActivityScenario.launch(DriverActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { status(activity) == "Start" && activity.route.routeName == "North Line" }
                shadowOf(activity).clickMenuItem(R.id.profile)
                waitUntil { true }
            }
            scenario.recreate()
            scenario.onActivity { activity ->
                waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_name)?.text == "Karim Uddin" }
                assertEquals("North Line", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_stoppageName).text)
            }
        }
    }

    @Test
    fun eachLocationUpdateReachesTheScreenOnce() = onDriverScreen { activity, _ ->
        var updates = 0
        // LiveData delivers its current value to a new observer, so the counter is reset after
        // observe.
        activity.currentLatitude.observe(activity) { updates++ }
        updates = 0
        // sendBroadcastSync delivers at once on this thread, so a single broadcast must produce
        // exactly one update by the time of the check.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("ACTION_LOCATION_UPDATE")
            .putExtra("EXTRA_LOCATION", Location(LocationManager.GPS_PROVIDER).apply { latitude = 23.8; longitude = 90.37 }))
        assertEquals(1, updates)
    }

    @Test
    fun aDriverWithNoRouteOrARouteWithNoStopsGetsAnEmptyMap() {
        val empty = createRoute(server, "Empty Line")
        TestBackend.registerDriver(server, "+8801812340001", "drive123", name = "Jamal Hossain")
        TestBackend.registerDriver(server, "+8801812340002", "drive123", name = "Rafiq Islam", routeID = empty["_id"].asString)
        // The first driver has no routeID, so route._id is expected to be null. The second has a
        // route that has no stops.
        for ((phone, routeID) in listOf("+8801812340001" to null, "+8801812340002" to empty["_id"].asString)) {
            TestBackend.signIn(server, "drivers/login", """{"phone":"$phone","password":"drive123"}""", "DriverInfo")
            ActivityScenario.launch(DriverActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    waitUntil { status(activity) == "Start" && activity.route._id == routeID }
                    val shown = System.currentTimeMillis()
                    val snackbars = mutableSetOf<String>()
                    // Collects every snackbar seen during 1.5 s after the route settles; the set
                    // must stay empty.
                    waitUntil { activity.snackbarText()?.let { snackbars += it }; System.currentTimeMillis() > shown + 1500 }
                    var map: GoogleMap? = null
                    (activity.supportFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment).getMapAsync { map = it }
                    waitUntil { map != null }
                    // With no stops, no markers are drawn.
                    assertEquals(0, map!!.markers.size)
                    assertEquals(emptySet<String>(), snackbars)
                }
            }
        }
    }

    @Test
    fun theRouteShowsItsStopsWhenTheDirectionsCannotBeReached() {
        driver = TestBackend.signIn(server, "drivers/login", """{"phone":"+8801812345678","password":"drive123"}""", "DriverInfo")
        var map: GoogleMap? = null
        // The result is compared with an empty list of Throwables, so the screen must raise
        // nothing while the block runs.
        assertEquals(emptyList<Throwable>(), thrownWithDirectionsDown {
            ActivityScenario.launch(DriverActivity::class.java).use { scenario ->
                scenario.onActivity { activity ->
                    waitUntil { true }
                    (activity.supportFragmentManager.findFragmentById(R.id.supportMap) as SupportMapFragment).getMapAsync { map = it }
                    // All three stop markers are still drawn when directions are unavailable.
                    waitUntil { map != null && map!!.markers.size == 3 }
                }
            }
        })
        // No polylines are drawn, where a reachable route gives two in onDriverScreen.
        assertEquals(0, map!!.polylines.size)
    }
}
