/*
 * onCreate sets the layout, makes the toolbar the action bar and binds it to the NavController of
 * userFragmentContainerView, so titles and the up arrow follow the graph. Back presses that reach
 * this callback open a confirmation instead of closing the activity.
 */
package com.quanedex.vehicleservice.ui.main.user

import android.os.Bundle
import android.os.Process
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.databinding.ActivityUserBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The passenger's screen: the toolbar, which carries the home screen's menu, over the user_graph.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class UserActivity : Hilt_UserActivity() {

    /**
     * NONE skips locking, since the binding is only touched on the main thread; it is inflated on
     * first use in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.userFragmentContainerView) as NavHostFragment
        // Needs setSupportActionBar to have run first, since it drives the action bar set there.
        setupActionBarWithNavController(navHostFragment.navController)

        onBackPressedDispatcher.addCallback(this) {
            exitDialogue()
        }
    }

    private fun exitDialogue() {
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle("Alert")
            .setMessage("Are you sure you want to close the app?")
            .setPositiveButton("Yes") { _, _ ->
                moveTaskToBack(true)
                // Yes sends the task to the background and ends the process at once, so no further
                // lifecycle callbacks run. No just closes the dialog.
                Process.killProcess(Process.myPid())
            }
            .setNegativeButton("No", null)
            .show()
    }
}
