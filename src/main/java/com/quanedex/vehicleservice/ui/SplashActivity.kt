/*
 * Shows a splash screen with three animated cars, then opens a home screen chosen by the stored
 * person role. onCreate asks the data-store view model to load the person ID and role. An observer
 * on personRole maps "User", "Admin" or "Driver" to a screen name kept in activityName. After a
 * two-second wait, a coroutine reads that name once and starts the matching activity, or
 * MainActivity when no name was set.
 */
package com.quanedex.vehicleservice.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.databinding.ActivitySplashBinding
import com.quanedex.vehicleservice.ui.main.admin.AdminActivity
import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity
import com.quanedex.vehicleservice.ui.main.user.UserActivity
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.quanedex.vehicleservice.viewmodels.DriverViewModel
import com.quanedex.vehicleservice.viewmodels.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
@SuppressLint("CustomSplashScreen")
class SplashActivity : Hilt_SplashActivity() {

    /**
     * NONE skips locking because the binding is only touched on the main thread, first by
     * setContentView.
     */
    private val binding: ActivitySplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Any role other than the three mapped strings leaves this null, which later routes to
     * MainActivity.
     */
    private var activityName: String? = null

    private val userViewModel: UserViewModel by viewModels()
    private val driverViewModel: DriverViewModel by viewModels()
    /**
     * viewModels() gives one instance per activity, so the load calls and the observer share the
     * same personRole.
     */
    private val dataStoreViewModel: DataStoreViewModel by viewModels()



    /**
     * Only registers the observer and returns at once; activityName changes later, on each role
     * emission.
     */
    fun initObserver() {
        dataStoreViewModel.personRole.observe(this){
            when(it){
                "User" -> activityName = "UserActivity"
                "Admin" -> activityName = "AdminActivity"
                "Driver" -> activityName = "DriverActivity"
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Starts the loads whose results the role observer reads.
        dataStoreViewModel.getPersonID()
        dataStoreViewModel.getPersonRole()


        val moveFromRight = AnimationUtils.loadAnimation(applicationContext, R.anim.move_animation_from_right)
        val moveFromLeft = AnimationUtils.loadAnimation(applicationContext, R.anim.move_animation_from_left)
        val moveFromLeftSlow = AnimationUtils.loadAnimation(applicationContext, R.anim.move_animation_from_left_slow)

        // Each car gets its own Animation object, so the three can run with different timing.
        binding.car2.startAnimation(moveFromRight)
        binding.car1.startAnimation(moveFromLeft)
        binding.car3.startAnimation(moveFromLeftSlow)

        // Wait for the splash delay and the role observer before choosing the next screen; the
        // wait ends with this activity, and a re-created splash starts its own.
        lifecycleScope.launch {
            // initObserver returns almost instantly, so awaitAll ends after about 2000 ms, set by
            // this delay alone.
            val firstAsync = async { delay(2000) }
            val listAsyncFunctions = listOf(firstAsync,async { initObserver() })
            listAsyncFunctions.awaitAll()

            val options = ActivityOptionsCompat.makeCustomAnimation(this@SplashActivity, R.anim.fade_in, R.anim.fade_out)
            // activityName is read once here, so a role that arrives after the two seconds is
            // ignored. For example, "Driver" emitted at 500 ms opens DriverActivity.
            if (activityName != null) {
                when (activityName!!) {
                    "MainActivity" -> {
                        startActivity(Intent(this@SplashActivity,MainActivity::class.java),options.toBundle())
                        // finishAffinity also closes activities below in the task, so Back cannot
                        // return to the splash.
                        finishAffinity()
                    }
                    "AdminActivity" -> {
                        startActivity(Intent(this@SplashActivity,AdminActivity::class.java),options.toBundle())
                        finishAffinity()
                    }
                    "DriverActivity" -> {
                        startActivity(Intent(this@SplashActivity,DriverActivity::class.java),options.toBundle())
                        finishAffinity()
                    }
                    "UserActivity" -> {
                        startActivity(Intent(this@SplashActivity,UserActivity::class.java),options.toBundle())
                        finishAffinity()
                    }
                }
            }else{
                startActivity(Intent(this@SplashActivity,MainActivity::class.java),options.toBundle())
                finishAffinity()
            }
        }
    }
}
