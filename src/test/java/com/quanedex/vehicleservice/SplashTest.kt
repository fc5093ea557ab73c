/*
 * Checks which screen SplashActivity opens after its wait. A stored role picks the role's
 * activity, and no stored role leads to MainActivity. opened() seeds DataStoreManager before
 * launch, then advances the main looper through waitUntil until the splash has started an
 * activity, and returns that activity's class name. The last test recreates the splash mid-wait
 * and expects exactly one started activity.
 */
package com.quanedex.vehicleservice

import android.os.Looper
import androidx.test.core.app.ActivityScenario
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.ui.SplashActivity
import com.quanedex.vehicleservice.ui.main.admin.AdminActivity
import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity
import com.quanedex.vehicleservice.ui.main.user.UserActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    /** The screen the splash opens after its two seconds, for the role stored (none: null). */
    private fun opened(role: String?): String {
        // The role is saved together with a person ID, and both are written before launch so the
        // splash's startup read can see them.
        if (role != null) runBlocking {
            DataStoreManager(RuntimeEnvironment.getApplication()).run { savePersonID("p-1"); savePersonRole(role) }
        }
        var opened = ""
        ActivityScenario.launch(SplashActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
                // nextStartedActivity consumes the intent that peekNextStartedActivity found
                // above.
                opened = shadowOf(activity).nextStartedActivity.component!!.className
            }
        }
        return opened
    }

    @Test
    fun nobodySignedInGoesToTheRolePicker() = assertEquals(MainActivity::class.java.name, opened(null))

    @Test
    fun signedInAdminGoesToTheAdminScreen() = assertEquals(AdminActivity::class.java.name, opened("Admin"))

    @Test
    fun signedInDriverGoesToTheDriverScreen() = assertEquals(DriverActivity::class.java.name, opened("Driver"))

    @Test
    fun signedInUserGoesToTheUserScreen() = assertEquals(UserActivity::class.java.name, opened("User"))

    @Test
    fun aSplashMadeAgainWithinItsWaitOpensTheNextScreenOnce() {
        // recreate() destroys and rebuilds the splash while its wait is still pending, so both
        // instances could try to start the next screen.
        Robolectric.buildActivity(SplashActivity::class.java).create().start().resume().recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val app = RuntimeEnvironment.getApplication()
        // generateSequence keeps pulling started intents from the application until none remain,
        // collecting every start by either instance. A single entry shows that only one start
        // happened.
        val opened = generateSequence { shadowOf(app).nextStartedActivity?.component?.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), opened)
    }
}
