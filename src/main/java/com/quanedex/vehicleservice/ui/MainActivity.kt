/*
 * Hosts the navigation graph and handles the back button for the whole app. It records the current
 * destination as navigation changes. The back callback uses that id either to pop the stack or, on
 * the initial screen, to ask for confirmation before closing the app.
 */
package com.quanedex.vehicleservice.ui

import android.os.Bundle
import android.os.Process
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.databinding.ActivityMainBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Built lazily without locking, since it is only touched from onCreate on the main thread.
     */
    private val binding: ActivityMainBinding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }

    private lateinit var navController: NavController

    /**
     * Null until onCreate reads the start destination; the listener keeps it current afterwards.
     */
    private var currentDestinationId: Int? = null

    private fun exitDialogue() {
            AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Alert")
                .setMessage("Are you sure you want to close the app?")
                .setPositiveButton("Yes") { _, _ ->
                    moveTaskToBack(true)
                    // After the task is moved to the background, the process is killed outright
                    // rather than the activity being finished.
                    Process.killProcess(Process.myPid())
                }
                    .setNegativeButton("No", null)
                    .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        currentDestinationId = navController.currentDestination?.id

        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            currentDestinationId = destination.id
        }

        // Back goes up the stack; on the initial screen it asks whether to close the app
        onBackPressedDispatcher.addCallback(this) {
            if (currentDestinationId == null || currentDestinationId != R.id.initialFragment) {
                // popBackStack returns false when nothing is left to pop. The app then navigates
                // to the initial screen, so back never leaves it with an empty stack.
                if (!navController.popBackStack()) {
                    navController.navigate(R.id.initialFragment)
                }
            }
            else
            {
                exitDialogue()
            }
        }
    }

}
