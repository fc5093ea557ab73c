/*
 * Hosts the admin screens in a NavHostFragment, with the toolbar tied to its NavController and an
 * options menu for profile and logout. onCreate must run first because it assigns navController,
 * which the back callback and the menu handlers use. Back presses move up the graph, then fall
 * back to the home destination, and only there offer to close the app.
 */
package com.quanedex.vehicleservice.ui.main.admin

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.Menu
import android.view.MenuItem

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.databinding.ActivityAdminBinding
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel

import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(AppCompatActivity::class)
class AdminActivity : Hilt_AdminActivity() {

    /**
     * NONE skips locking. The binding is read only from lifecycle callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAdminBinding.inflate(layoutInflater)
    }

    private val dataStoreViewModel: DataStoreViewModel by viewModels()

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = "Home"


        val navigator =
            this.supportFragmentManager.findFragmentById(R.id.adminFragmentContainerView) as NavHostFragment
        navController = navigator.navController
        binding.toolbar.setupWithNavController(navController)
        navigator.navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {

            }
        }

        // navigateUp returns false only at the start destination. Then, away from "Home", it
        // navigates home first, and only on "Home" does it ask to exit.
        onBackPressedDispatcher.addCallback(this) {
            // navigateUp, unlike popBackStack, never pops the start destination
            if (!navController.navigateUp()){
                // This reads the toolbar title, which setupWithNavController replaces with each
                // destination's label. The check therefore works only if the home destination's
                // label is "Home".
                if (supportActionBar?.title.toString() != "Home"){
                    navController.navigate(R.id.adminHomeFragment)
                } else exitDialogue()
            }
        }
    }
    /**
     * "Yes" sends the task to the background and then kills the process, so no further app code
     * runs. "No" only dismisses the dialog.
     */
    private fun exitDialogue(){
        AlertDialog.Builder(this)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle("Alert")
            .setMessage("Are you sure you want to close the app?")
            .setPositiveButton("Yes") { _, _ ->
                moveTaskToBack(true)
                Process.killProcess(Process.myPid())
            }
            .setNegativeButton("No", null)
            .show()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Returns true for the two handled items. Any other ID returns false, so the default menu
     * handling still applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.profile -> {
                navController.navigate(R.id.adminProfileFragment)
                true
            }

            R.id.logout -> {
                // Stored data is cleared before MainActivity opens. finish then removes this
                // activity, so back cannot return to the admin screens.
                dataStoreViewModel.deleteAllData()

                val customAnimation = ActivityOptionsCompat.makeCustomAnimation(
                    this,
                    R.anim.fade_in,
                    R.anim.fade_out
                )
                startActivity(Intent(this, MainActivity::class.java), customAnimation.toBundle())
                finish()
                true
            }

            else -> false
        }
    }
}
