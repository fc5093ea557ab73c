/*
 * Launches the splash activity under Robolectric and waits until it asks to start another
 * activity. That intent is then launched in its own scenario, because Robolectric records started
 * activities instead of running them. Inside the second activity it finds the first
 * NavHostFragment, takes its primary fragment's class name, draws the decor view into a bitmap and
 * saves it as a PNG. The backend server is started first and stopped at the end.
 */
package com.quanedex.vehicleservice

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.quanedex.vehicleservice.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: starts the stand-in backend, launches the app from its splash
 * screen under Robolectric, follows it to its first screen, prints which screen that is and
 * writes target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val server = TestBackend.start()
        ActivityScenario.launch(SplashActivity::class.java).use { splash ->
            var next: android.content.Intent? = null
            // peekNextStartedActivity leaves the recorded intent in place for the wait;
            // nextStartedActivity then takes it.
            splash.onActivity { activity -> waitUntil { shadowOf(activity).peekNextStartedActivity() != null }; next = shadowOf(activity).nextStartedActivity }
            ActivityScenario.launch<Activity>(next!!).use { scenario ->
                scenario.onActivity { activity ->
                    waitUntil { true }
                    // If the activity is not a FragmentActivity or has no NavHostFragment, screen
                    // stays null and prints as "null".
                    val navHost = (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is NavHostFragment }
                    val screen = navHost?.childFragmentManager?.primaryNavigationFragment?.javaClass?.simpleName
                    val root = activity.window.decorView
                    // The Config qualifiers make the screen 360 by 640 dp at xhdpi, 2 pixels per
                    // dp, so 720 by 1280 pixels.
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    val out = File("target/screenshots/start.png")
                    // mkdirs creates target/screenshots under the working directory if missing.
                    out.parentFile.mkdirs()
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("Started: SplashActivity -> ${activity.javaClass.simpleName} showing $screen; screenshot ${out.path}")
                }
            }
        }
        server.stop()
    }
}
