/*
 * Robolectric tests of MainActivity's first screen. With no active network, an alert titled "No
 * Internet Connection" appears. Pressing back while the role picker (initialFragment) is the
 * current destination opens a close-the-app confirmation. Each test launches the activity, drains
 * the main looper with idle() so queued dialog and navigation work runs, then reads the newest
 * dialog through Robolectric's shadows.
 */
package com.quanedex.vehicleservice

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.quanedex.vehicleservice.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {

    /**
     * Runs every task already due on the paused main looper. Without it, dialogs the activity
     * posts would not exist yet when the test checks for them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rolePickerWarnsWhenOffline() {
        val cm = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network before launch makes the activity's startup connectivity
        // check see no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idle()
                // Reads the most recent framework AlertDialog shown. If no alert appeared this is
                // null and the next assertion fails.
                val dialog = ShadowAlertDialog.getLatestAlertDialog()
                assertNotNull(dialog)
                assertEquals("No Internet Connection", shadowOf(dialog).title)
            }
        }
    }

    @Test
    fun backOnRolePickerAsksToClose() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                idle()
                val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
                // Precondition: the back press must reach the role picker itself, not a later
                // destination.
                assertEquals(R.id.initialFragment, navHost.navController.currentDestination?.id)
                activity.onBackPressedDispatcher.onBackPressed()
                idle()
                // getLatestDialog is used here instead of the AlertDialog-only lookup, so the
                // check holds whatever Dialog class shows the message. The text is read from the
                // standard android.R.id.message view.
                val dialog = ShadowDialog.getLatestDialog()
                assertEquals("Are you sure you want to close the app?",
                    dialog.findViewById<TextView>(android.R.id.message).text.toString())
            }
        }
    }
}
