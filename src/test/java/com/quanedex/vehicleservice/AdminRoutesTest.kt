/*
 * Robolectric tests cover the admin routes portal: listing and opening routes, and creating and
 * editing them. Stoppages are picked by tapping a map, with the device fix and geocoder answers
 * set through Robolectric shadows. setUp starts the server and grants fine location.
 * onRoutesPortal signs in, opens the routes card and passes the activity and NavHostFragment to
 * each test. addStoppage, drag and reviewMap act on the current fragment and its dialogs, and
 * field reaches private members by reflection; tests check both the screen's rows and the routes
 * the server stores.
 */
package com.quanedex.vehicleservice

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.quanedex.stubs.server.BackendServer
import com.quanedex.vehicleservice.ui.main.admin.AdminActivity
import com.quanedex.vehicleservice.ui.main.admin.routePortal.CreateRouteFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AdminRoutesTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = TestBackend.start()
        // Granted in setUp, before any activity starts, so the map screens find location
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Reads every stored route with the admin token; the body's array is under "RouteList".
     */
    private fun routes() = TestBackend.call(server, "GET", "routes/getAllRoutes/${TestBackend.ADMIN_ID}",
        token = TestBackend.adminToken(server)).second["RouteList"].asJsonArray.map { it.asJsonObject }

    /**
     * Stoppage names in the order the server stored them, which is what the reorder and delete
     * checks compare against.
     */
    private fun JsonObject.stoppageNames() = this["stoppageList"].asJsonArray.map { it.asJsonObject["name"].asString }

    private fun onRoutesPortal(block: (AdminActivity, NavHostFragment) -> Unit) {
        TestBackend.signInAdmin(server)
        ActivityScenario.launch(AdminActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { true }
                activity.click(R.id.c_allRoute)
                waitUntil { true }
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.adminFragmentContainerView) as NavHostFragment
                // Fails before block if the routes card led to another destination.
                assertEquals(R.id.routesPortalFragment, navHost.navController.currentDestination!!.id)
                block(activity, navHost)
            }
        }
    }

    /** The device reports a fix at lat/lng, as its GPS would. */
    private fun deviceAt(lat: Double, lng: Double) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is stamped with the current wall-clock time and elapsed-realtime time.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        waitUntil { true }
    }

    /** Opens the map picker, taps the map at lat/lng (the geocoder names it) and adds the stoppage. */
    private fun addStoppage(activity: AdminActivity, button: Int, fragment: Fragment, name: String, lat: Double, lng: Double) {
        activity.click(button)
        waitUntil { true }
        // The geocoder answer is set before the tap, and the picker's address field is then
        // expected to show exactly name.
        shadowOf(field<Geocoder>(fragment, "geocoder"))
            .setFromLocation(listOf(Address(Locale.US).apply { setAddressLine(0, name); latitude = lat; longitude = lng }))
        field<GoogleMap>(fragment, "googleMap").tap(LatLng(lat, lng))
        val picker = latestDialog()
        assertEquals(name, picker.findViewById<TextView>(R.id.et_address).text.toString())
        picker.click(R.id.done_btn)
        // Waits for the stoppage to be added as a row, so the next addStoppage starts from a
        // settled list.
        waitUntil { name in activity.rows(R.id.stoppageRecyclerView) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(fragment: Fragment, name: String) =
        fragment.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(fragment) as T

    /** Drags the row at from over the row at to, as a long press and a move would. */
    private fun drag(recycler: RecyclerView, from: Int, to: Int) {
        // getChildAt counts attached child views, not adapter positions, so from and to must be
        // rows on screen.
        val start = recycler.getChildAt(from)
        val end = recycler.getChildAt(to)
        val x = start.width / 2f
        val y0 = start.top + start.height / 2f
        // The drop point is 90% down the target row, past its middle, so the dragged row passes
        // it.
        val y1 = end.top + end.height * 0.9f
        val t = SystemClock.uptimeMillis()
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0))
        // Holding the down event for 800 ms outlasts the platform's long-press timeout, which
        // starts the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        for (step in 1..10) {
            // Ten evenly spaced moves; at step 5 y is y0 plus half of (y1 - y0), the halfway
            // point.
            recycler.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * step / 10, 0))
            waitUntil { true }
        }
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y1, 0))
        waitUntil { true }
    }

    private fun reviewMap(): GoogleMap {
        var map: GoogleMap? = null
        // getMapAsync hands the map to a callback, so map stays null until waitUntil sees it set;
        // the !! then holds.
        latestDialog().findViewById<MapView>(R.id.mapView).getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    @Test
    fun portalListsRoutesAndOpensTheTappedOne() {
        createRoute(server, "North Line", Triple("Mirpur 10", 23.8069, 90.3687), Triple("Farmgate", 23.7561, 90.3872))
        createRoute(server, "South Line", Triple("Motijheel", 23.7330, 90.4172), Triple("Jatrabari", 23.7104, 90.4349))
        onRoutesPortal { activity, navHost ->
            waitUntil { activity.rows(R.id.routesRecyclerView) == listOf("North Line", "South Line") }
            activity.tapRow(R.id.routesRecyclerView, 1)
            waitUntil { true }
            assertEquals(R.id.editRouteFragment, navHost.navController.currentDestination!!.id)
            assertEquals("South Line", activity.findViewById<TextView>(R.id.et_routeName).text.toString())
            waitUntil { activity.rows(R.id.stoppageRecyclerView) == listOf("Motijheel", "Jatrabari") }
        }
    }

    @Test
    fun createRoutePicksStoppagesOnTheMapReordersReviewsAndSaves() {
        onRoutesPortal { activity, navHost ->
            activity.click(R.id.addBtn)
            waitUntil { true }
            assertEquals(R.id.createRouteFragment, navHost.navController.currentDestination!!.id)
            // Cast to CreateRouteFragment so the test can read its googleMap and stoppageList
            // directly.
            val fragment = navHost.childFragmentManager.primaryNavigationFragment as CreateRouteFragment
            // Checks run in order: missing name, then no stoppages, then a review with nothing to
            // show.
            activity.click(R.id.btn_create_route)
            waitUntil { activity.snackbarText() == "Route Name is missing!" }
            activity.type(R.id.et_nickname, "Airport Line")
            activity.waitForNoSnackbar()
            activity.click(R.id.btn_create_route)
            waitUntil { activity.snackbarText() == "No stoppage added!" }
            activity.waitForNoSnackbar()
            activity.click(R.id.review_route)
            waitUntil { activity.snackbarText() == "You haven't added any stoppage" }

            // The device fix is set before the map picker opens.
            deviceAt(23.7805, 90.4070)
            addStoppage(activity, R.id.addStoppageMap, fragment, "Banani", 23.7937, 90.4066)
            // After the first add the create screen's map holds one marker, at the tapped point.
            assertEquals(LatLng(23.7937, 90.4066), fragment.googleMap.markers.single().position)
            addStoppage(activity, R.id.addStoppageMap, fragment, "Khilkhet", 23.8290, 90.4200)
            addStoppage(activity, R.id.addStoppageMap, fragment, "Airport", 23.8513, 90.4081)
            addStoppage(activity, R.id.addStoppageMap, fragment, "Uttara", 23.8759, 90.3795)
            assertEquals(listOf("Banani", "Khilkhet", "Airport", "Uttara"), activity.rows(R.id.stoppageRecyclerView))

            // Dragging row 0 onto row 1 swaps the first two stoppages in the fragment's list, not
            // just on screen.
            drag(activity.findViewById(R.id.stoppageRecyclerView), 0, 1)
            assertEquals(listOf("Khilkhet", "Banani", "Airport", "Uttara"), fragment.stoppageList.map { it.name })
            val recycler = activity.findViewById<RecyclerView>(R.id.stoppageRecyclerView)
            fun numbers() = (0 until 4).map { recycler.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.stoppageNumber)?.text.toString() }
            // After the move the numbers are awaited as 1 to 4. A holder not yet bound gives the
            // string "null", so this polls instead of asserting.
            waitUntil { numbers() == listOf("1", "2", "3", "4") }
            // Child 3 is the fourth row, the last stoppage added, so three stoppages remain.
            activity.findViewById<RecyclerView>(R.id.stoppageRecyclerView).getChildAt(3).findViewById<View>(R.id.deleteButton).performClick()
            waitUntil { activity.rows(R.id.stoppageRecyclerView) == listOf("Khilkhet", "Banani", "Airport") }

            activity.click(R.id.review_route)
            waitUntil { true }
            val review = reviewMap()
            // Three stoppages give two polylines, one for each consecutive pair.
            waitUntil { review.polylines.size == 2 }
            assertEquals(listOf("Khilkhet", "Banani", "Airport"), review.markers.map { it.title })
            // The review camera is expected on the first stoppage in the current order.
            assertEquals(LatLng(23.8290, 90.4200), review.cameraTarget)
            // One polyline per consecutive pair, from the Directions answers (in any order).
            assertEquals(setOf(LatLng(23.829, 90.42) to LatLng(23.7937, 90.4066), LatLng(23.7937, 90.4066) to LatLng(23.8513, 90.4081)),
                review.polylines.map { it.points.first() to it.points.last() }.toSet())
            latestDialog().dismiss()
            // With the Directions endpoint down the review shows its stoppages and no paths.
            assertEquals(emptyList<Throwable>(), thrownWithDirectionsDown {
                activity.click(R.id.review_route)
                waitUntil { true }
                assertEquals(3, reviewMap().markers.size)
            })
            // The review dialog is still open after the block, so this reads its map and finds no
            // polylines.
            assertEquals(0, reviewMap().polylines.size)
            latestDialog().dismiss()

            activity.click(R.id.btn_create_route)
            waitUntil { activity.rows(R.id.routesRecyclerView) == listOf("Airport Line") }
        }
        val saved = routes().single()
        assertEquals(listOf("Khilkhet", "Banani", "Airport"), saved.stoppageNames())
        // Each saved stoppage carries an "_id" in the server's answer.
        assertTrue(saved["stoppageList"].asJsonArray.all { it.asJsonObject.has("_id") })
    }

    @Test
    fun editRouteUpdatesAndDeletes() {
        createRoute(server, "North Line", Triple("Mirpur 10", 23.8069, 90.3687), Triple("Farmgate", 23.7561, 90.3872))
        createRoute(server, "South Line", Triple("Motijheel", 23.7330, 90.4172), Triple("Jatrabari", 23.7104, 90.4349))
        onRoutesPortal { activity, navHost ->
            waitUntil { activity.rows(R.id.routesRecyclerView).size == 2 }
            activity.tapRow(R.id.routesRecyclerView, 0)
            waitUntil { activity.rows(R.id.stoppageRecyclerView) == listOf("Mirpur 10", "Farmgate") }
            // Kept as a plain Fragment; field works on any fragment, so no cast is needed.
            val fragment = navHost.childFragmentManager.primaryNavigationFragment!!
            deviceAt(23.78, 90.39)
            // The edit screen adds stoppages through its own addStoppage button, not the create
            // screen's addStoppageMap.
            addStoppage(activity, R.id.addStoppage, fragment, "Shahbagh", 23.7383, 90.3958)
            activity.findViewById<RecyclerView>(R.id.stoppageRecyclerView).getChildAt(0).findViewById<View>(R.id.deleteButton).performClick()
            // Deleting the first stop and adding one at the end leaves the two rows in this order.
            waitUntil { activity.rows(R.id.stoppageRecyclerView) == listOf("Farmgate", "Shahbagh") }
            activity.click(R.id.review_route)
            waitUntil { true }
            val review = reviewMap()
            // Two stoppages give exactly one polyline.
            waitUntil { review.polylines.size == 1 }
            latestDialog().dismiss()
            assertEquals(emptyList<Throwable>(), thrownWithDirectionsDown {
                activity.click(R.id.review_route)
                waitUntil { true }
                assertEquals(2, reviewMap().markers.size)
            })
            assertEquals(0, reviewMap().polylines.size)
            latestDialog().dismiss()
            activity.type(R.id.et_routeName, "North Loop")
            activity.click(R.id.btn_update_route)
            waitUntil { activity.rows(R.id.routesRecyclerView) == listOf("North Loop", "South Line") }
            // The renamed route stays first on the server, with the edited stoppages in their
            // on-screen order.
            assertEquals(listOf("Farmgate", "Shahbagh"), routes()[0].stoppageNames())

            activity.tapRow(R.id.routesRecyclerView, 1)
            waitUntil { true }
            // Deleting needs the confirm step before the route leaves the list.
            activity.click(R.id.btn_delete_route)
            confirm()
            waitUntil { activity.rows(R.id.routesRecyclerView) == listOf("North Loop") }
        }
        // The server keeps only the renamed route.
        assertEquals(listOf("North Loop"), routes().map { it["routeName"].asString })
    }
}
