/*
 * Robolectric tests drive the admin activity's user, driver and pending-user portals against a
 * backend server started for each test. They check both what the screens list and what the server
 * stores, which they read with the admin token. setUp seeds two routes of two stoppages each, so
 * every route spinner has two entries and stoppage index 1 is a route's second stop. Each test
 * seeds people through TestBackend, opens a portal through fromHomeCard and taps and types inside
 * its callback. The server is read between steps or after the scenario closes, through people.
 */
package com.quanedex.vehicleservice

import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.quanedex.stubs.server.BackendServer
import com.quanedex.vehicleservice.ui.main.admin.AdminActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminPeopleTest {
    /**
     * Replaced in every setUp and stopped in tearDown, so each test starts from the same two
     * seeded routes and no people.
     */
    private lateinit var server: BackendServer
    /**
     * Route objects returned by createRoute; tests compare their "_id" and stoppage ids with the
     * ids the server saved on a person.
     */
    private lateinit var north: JsonObject
    private lateinit var south: JsonObject

    @Before
    fun setUp() {
        server = TestBackend.start()
        // Stoppages are name, latitude and longitude triples kept in this order, so
        // stoppageId(south, 1) is the second stop given here.
        north = createRoute(server, "North Line", Triple("Mirpur 10", 23.8069, 90.3687), Triple("Farmgate", 23.7561, 90.3872))
        south = createRoute(server, "South Line", Triple("Motijheel", 23.7330, 90.4172), Triple("Jatrabari", 23.7104, 90.4349))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Indexes stoppageList in the order the server stored it; an index past the end throws and
     * fails the test.
     */
    private fun stoppageId(route: JsonObject, index: Int) = route["stoppageList"].asJsonArray[index].asJsonObject["_id"].asString

    /**
     * Takes the response body from the second half of TestBackend.call's pair and the array under
     * key. Both users endpoints use "UsersList" and the drivers endpoint uses "DriversList".
     */
    private fun people(path: String, key: String) =
        TestBackend.call(server, "GET", path, token = TestBackend.adminToken(server)).second[key].asJsonArray.map { it.asJsonObject }

    /** Whether the portal has its route list, which its dialogs' spinners show (a person waits for it). */
    private fun routesLoaded(activity: AdminActivity): Boolean {
        // Reads the private "routeList" field of the primary navigation fragment by reflection.
        // first throws if that fragment's class declares no such field, and the !! fails if no
        // fragment is primary.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.adminFragmentContainerView) as NavHostFragment
        val portal = navHost.childFragmentManager.primaryNavigationFragment!!
        val field = portal.javaClass.declaredFields.first { it.name == "routeList" }.apply { isAccessible = true }
        return (field.get(portal) as LiveData<*>).value != null
    }

    /** Opens the admin home, taps the card and runs block on the portal it opens. */
    private fun fromHomeCard(card: Int, portal: Int, block: (AdminActivity) -> Unit) {
        // Sign-in comes before the launch so the activity starts with the admin already signed in.
        TestBackend.signInAdmin(server)
        ActivityScenario.launch(AdminActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                activity.click(card)
                waitUntil { true }
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.adminFragmentContainerView) as NavHostFragment
                // Fails here, before block runs, if the card led somewhere other than the expected
                // portal.
                assertEquals(portal, navHost.navController.currentDestination!!.id)
                block(activity)
            }
        }
    }

    @Test
    fun usersPortalListsUpdatesAndDeletesUsers() {
        // The third person is unapproved; the two-row waits and lists below expect the users
        // portal to leave such people out.
        TestBackend.registerUser(server, "+8801711111111", "pass11", approved = true, name = "Rina Akter")
        TestBackend.registerUser(server, "+8801722222222", "pass22", approved = true, name = "Sumon Das")
        TestBackend.registerUser(server, "+8801733333333", "pass33", approved = false, name = "Pending Person")
        fromHomeCard(R.id.c_allUsers, R.id.usersPortalFragment) { activity ->
            waitUntil { activity.rows(R.id.usersRecyclerView).size == 2 && routesLoaded(activity) }
            assertEquals(listOf("Rina Akter", "Sumon Das"), activity.rows(R.id.usersRecyclerView))
            // Index 1 is the second approved user, the one renamed below.
            activity.tapRow(R.id.usersRecyclerView, 1)
            waitUntil { true }
            val dialog = latestDialog()
            assertEquals("+880", dialog.findViewById<TextView>(R.id.phoneCode).text.toString())
            // Compared as a set, so the spinner may list the two seeded routes in either order.
            assertEquals(setOf("North Line", "South Line"), dialog.findViewById<Spinner>(R.id.spinner).items().toSet())
            dialog.type(R.id.tv_name, "Sumon Chandra Das")
            dialog.click(R.id.updateBtn)
            waitUntil { activity.snackbarText() == "User is updated successfully!" }
            assertEquals(listOf("Rina Akter", "Sumon Chandra Das"), activity.rows(R.id.usersRecyclerView))
            // The rename must reach the server as well as the row, at the same index 1 of the
            // server's list.
            assertEquals("Sumon Chandra Das", people("users/getAllUsers/${TestBackend.ADMIN_ID}", "UsersList")[1]["userName"].asString)

            // The update's snackbar must be gone first, so the next snackbar read can only be the
            // delete's message.
            activity.waitForNoSnackbar()
            activity.tapRow(R.id.usersRecyclerView, 0)
            waitUntil { true }
            latestDialog().click(R.id.deleteBtn)
            confirm()
            waitUntil { activity.snackbarText() == "User is deleted successfully!" }
            // The message and the shorter list are awaited separately; the test does not take one
            // as proof of the other.
            waitUntil { activity.rows(R.id.usersRecyclerView).size == 1 }
            assertEquals(listOf("Sumon Chandra Das"), people("users/getAllUsers/${TestBackend.ADMIN_ID}", "UsersList").map { it["userName"].asString })
        }
    }

    @Test
    fun createUserValidatesThenRegistersAnApprovedUser() {
        // This unapproved person holds the number typed later, so the server refuses that first
        // create attempt.
        TestBackend.registerUser(server, "+8801799999999", "pass99", approved = false, name = "Mitu Rahman")
        fromHomeCard(R.id.c_allUsers, R.id.usersPortalFragment) { activity ->
            activity.click(R.id.addBtn)
            waitUntil { activity.findViewById<Spinner>(R.id.stoppageSpinner)?.adapter != null }
            activity.type(R.id.et_phone_number, "01744444444")
            // Only the phone is filled, so the name check fails; each later click fills one more
            // group of fields and meets the next check.
            activity.click(R.id.btn_create_user)
            assertEquals("Please enter a user name", activity.findViewById<TextInputLayout>(R.id.til_fullName).error)
            activity.type(R.id.et_nickname, "Nadia Islam")
            activity.type(R.id.et_employeeId, "E-4444")
            activity.click(R.id.btn_create_user)
            assertEquals("Please enter an address", activity.findViewById<TextInputLayout>(R.id.til_address).error)
            activity.type(R.id.et_address, "4 River Street")
            activity.type(R.id.et_password, "abc")
            activity.type(R.id.et_verify_password, "abc")
            activity.click(R.id.btn_create_user)
            // A three-character password is reported by toast, not as a field error.
            assertEquals("Password length is too short", ShadowToast.getTextOfLatestToast())
            activity.type(R.id.et_password, "secret4")
            activity.type(R.id.et_verify_password, "secret4")
            activity.findViewById<Spinner>(R.id.spinner).choose("South Line")
            // The stoppage spinner refills from the chosen route; the two stops are awaited in the
            // order setUp gave them.
            waitUntil { activity.findViewById<Spinner>(R.id.stoppageSpinner).items() == listOf("Motijheel", "Jatrabari") }
            // Stop index 1 of the second route, which the stoppageId(south, 1) check below
            // expects.
            activity.findViewById<Spinner>(R.id.stoppageSpinner).choose("Jatrabari")
            waitUntil { true }
            // A number the server refuses, then the right one typed with brackets and a dash: one
            // answer each, and one step back to the portal.
            activity.type(R.id.et_phone_number, "01799999999")
            activity.click(R.id.btn_create_user)
            waitUntil { activity.snackbarText() == "Phone number is already registered" }
            activity.waitForNoSnackbar()
            // Stored as "+8801744444444": the brackets, space and dash are dropped from "(0174)
            // 444-4444" and +88 is put before 01744444444.
            activity.type(R.id.et_phone_number, "(0174) 444-4444")
            activity.click(R.id.btn_create_user)
            // The create screen returns to the portal, where only the new user shows, since the
            // seeded person is unapproved.
            waitUntil { activity.rows(R.id.usersRecyclerView) == listOf("Nadia Islam") }
        }
        // single also checks that the unapproved person is absent from the all-users list.
        val user = people("users/getAllUsers/${TestBackend.ADMIN_ID}", "UsersList").single()
        assertEquals("+8801744444444", user["phone"].asString)
        assertEquals(south["_id"].asString, user["routeID"].asString)
        assertEquals(stoppageId(south, 1), user["stoppageID"].asString)
        // A user the admin creates is stored as approved without passing through the pending list.
        assertTrue(user["adminApproval"].asBoolean)
    }

    @Test
    fun driversPortalListsUpdatesAndDeletesDrivers() {
        // Two drivers on different routes; the portal is expected to list them in registration
        // order.
        TestBackend.registerDriver(server, "+8801811111111", "pass11", name = "Karim Uddin", routeID = north["_id"].asString)
        TestBackend.registerDriver(server, "+8801822222222", "pass22", name = "Jamal Hossain", routeID = south["_id"].asString)
        fromHomeCard(R.id.c_allDrivers, R.id.driversPortalFragment) { activity ->
            waitUntil { activity.rows(R.id.driversRecyclerView) == listOf("Karim Uddin", "Jamal Hossain") && routesLoaded(activity) }
            activity.tapRow(R.id.driversRecyclerView, 0)
            waitUntil { true }
            val dialog = latestDialog()
            dialog.type(R.id.tv_address, "9 New Road")
            dialog.click(R.id.updateBtn)
            // No snackbar is checked for a driver update, so the test waits for the dialog to
            // close and the server's address to change.
            waitUntil { !dialog.isShowing && people("drivers/getAllDrivers/${TestBackend.ADMIN_ID}", "DriversList")[0]["address"].asString == "9 New Road" }

            activity.tapRow(R.id.driversRecyclerView, 1)
            waitUntil { true }
            latestDialog().click(R.id.deleteBtn)
            confirm()
            waitUntil { activity.rows(R.id.driversRecyclerView) == listOf("Karim Uddin") }
            // The server must hold just one driver after the delete, matching the single row left.
            assertEquals(1, people("drivers/getAllDrivers/${TestBackend.ADMIN_ID}", "DriversList").size)
        }
    }

    @Test
    fun aDeleteTheServerRefusesAfterAnEarlierOneKeepsTheRowAndShowsTheServersMessage() {
        TestBackend.registerDriver(server, "+8801811111111", "pass11", name = "Karim Uddin", routeID = north["_id"].asString)
        TestBackend.registerDriver(server, "+8801822222222", "pass22", name = "Jamal Hossain", routeID = south["_id"].asString)
        fromHomeCard(R.id.c_allDrivers, R.id.driversPortalFragment) { activity ->
            waitUntil { activity.rows(R.id.driversRecyclerView) == listOf("Karim Uddin", "Jamal Hossain") && routesLoaded(activity) }
            activity.tapRow(R.id.driversRecyclerView, 1)
            waitUntil { true }
            latestDialog().click(R.id.deleteBtn)
            confirm()
            waitUntil { activity.snackbarText() == "Driver is deleted successfully!" }
            activity.waitForNoSnackbar()
            // Create and Back make the portal's view again; the last answer must not act on it.
            activity.click(R.id.addBtn)
            waitUntil { true }
            // Going back rebuilds the portal's view, and the earlier delete's result must not show
            // its snackbar again on it.
            activity.onBackPressedDispatcher.onBackPressed()
            waitUntil { activity.rows(R.id.driversRecyclerView) == listOf("Karim Uddin") && routesLoaded(activity) }
            // A null snackbar text means nothing was shown after returning.
            assertEquals(null, activity.snackbarText())

            val karim = people("drivers/getAllDrivers/${TestBackend.ADMIN_ID}", "DriversList").single()
            // Deletes the driver through the API behind the portal, so the screen still lists the
            // driver when the delete is tapped.
            TestBackend.call(server, "DELETE", "drivers/delete/${karim["_id"].asString}", token = TestBackend.adminToken(server))
            activity.tapRow(R.id.driversRecyclerView, 0)
            waitUntil { true }
            val dialog = latestDialog()
            dialog.click(R.id.deleteBtn)
            confirm()
            waitUntil { activity.snackbarText() == "Driver not found" }
            // The refused delete keeps the dialog open and shows the server's message instead of a
            // success.
            assertTrue(dialog.isShowing)
            assertEquals(listOf("Karim Uddin"), activity.rows(R.id.driversRecyclerView))
        }
    }

    @Test
    fun createDriverRegistersADriverOnTheChosenRoute() {
        // Takes the number typed in the form below, so the first create is refused; no route is
        // passed for this driver.
        TestBackend.registerDriver(server, "+8801899999999", "drive99", name = "Jamal Hossain")
        fromHomeCard(R.id.c_allDrivers, R.id.driversPortalFragment) { activity ->
            activity.click(R.id.addBtn)
            // Waits until the route spinner holds both seeded routes before the form is filled.
            waitUntil { activity.findViewById<Spinner>(R.id.spinner)?.adapter?.count == 2 }
            activity.type(R.id.et_nickname, "Rafiq Mia")
            activity.type(R.id.et_employeeId, "D-5555")
            activity.type(R.id.et_address, "5 Depot Lane")
            activity.type(R.id.et_phone_number, "01899999999")
            activity.type(R.id.et_password, "secret5")
            activity.type(R.id.et_verify_password, "secret6")
            activity.click(R.id.btn_create_driver)
            // The mismatched confirmation is reported by toast before any request is sent.
            assertEquals("Password doesn't match!", ShadowToast.getTextOfLatestToast())
            activity.type(R.id.et_verify_password, "secret5")
            activity.findViewById<Spinner>(R.id.spinner).choose("South Line")
            waitUntil { true }
            // A number the server refuses, then the right one typed with brackets and a dash: one
            // answer each, and one step back to the portal.
            activity.click(R.id.btn_create_driver)
            waitUntil { activity.snackbarText() == "Phone number is already registered" }
            activity.waitForNoSnackbar()
            // Stored as "+8801855555555" once the brackets, space and dash are dropped and +88 put
            // in front.
            activity.type(R.id.et_phone_number, "(0185) 555-5555")
            activity.click(R.id.btn_create_driver)
            waitUntil { activity.rows(R.id.driversRecyclerView) == listOf("Jamal Hossain", "Rafiq Mia") }
        }
        // Two drivers exist now, so the new one is picked out by name.
        val driver = people("drivers/getAllDrivers/${TestBackend.ADMIN_ID}", "DriversList").single { it["driverName"].asString == "Rafiq Mia" }
        assertEquals("+8801855555555", driver["phone"].asString)
        assertEquals(south["_id"].asString, driver["routeID"].asString)
        // A 200 login with secret5 shows that the password typed in the form was stored.
        assertEquals(200, TestBackend.call(server, "POST", "drivers/login", """{"phone":"+8801855555555","password":"secret5"}""").first)
    }

    @Test
    fun pendingUsersAreAcceptedOnTheChosenStoppageOrDeclined() {
        TestBackend.registerUser(server, "+8801766666666", "pass66", approved = false, name = "Mitu Rahman")
        TestBackend.registerUser(server, "+8801777777777", "pass77", approved = false, name = "Tareq Ali")
        fromHomeCard(R.id.c_pendingUser, R.id.pendingUsersPortalFragment) { activity ->
            waitUntil { activity.rows(R.id.pendingUserRecycler) == listOf("Mitu Rahman", "Tareq Ali") && routesLoaded(activity) }
            activity.tapRow(R.id.pendingUserRecycler, 0)
            waitUntil { true }
            val dialog = latestDialog()
            dialog.findViewById<Spinner>(R.id.spinner).choose("South Line")
            // Choosing the route refills the stoppage spinner, which is awaited in the seeded
            // order before a stop is picked.
            waitUntil { dialog.findViewById<Spinner>(R.id.stoppageSpinner).items() == listOf("Motijheel", "Jatrabari") }
            dialog.findViewById<Spinner>(R.id.stoppageSpinner).choose("Jatrabari")
            waitUntil { true }
            dialog.click(R.id.acceptBtn)
            // Accepting takes the person off the pending list.
            waitUntil { activity.rows(R.id.pendingUserRecycler) == listOf("Tareq Ali") }

            activity.tapRow(R.id.pendingUserRecycler, 0)
            waitUntil { true }
            latestDialog().click(R.id.declineBtn)
            // Declining also removes the row, leaving the pending list empty.
            waitUntil { activity.rows(R.id.pendingUserRecycler).isEmpty() }
        }
        // Only the accepted person appears among users, so single fails if the declined one was
        // approved too.
        val accepted = people("users/getAllUsers/${TestBackend.ADMIN_ID}", "UsersList").single()
        assertEquals("Mitu Rahman", accepted["userName"].asString)
        assertEquals(south["_id"].asString, accepted["routeID"].asString)
        assertEquals(stoppageId(south, 1), accepted["stoppageID"].asString)
        assertTrue(people("users/pendingUsers/${TestBackend.ADMIN_ID}", "UsersList").isEmpty())
        // The accepted person can log in; the declined one gets 404, so declining removes the
        // account rather than leaving it pending.
        assertEquals(200, TestBackend.call(server, "POST", "users/login", """{"phone":"+8801766666666","password":"pass66"}""").first)
        assertEquals(404, TestBackend.call(server, "POST", "users/login", """{"phone":"+8801777777777","password":"pass77"}""").first)
        // The users list must not carry a password field for a person.
        assertFalse(accepted["password"] != null)
    }
}
