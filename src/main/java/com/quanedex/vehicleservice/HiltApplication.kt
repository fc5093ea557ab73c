/*
 * Application class marked @HiltAndroidApp, taking its dependency injection setup from
 * Hilt_HiltApplication.
 */
package com.quanedex.vehicleservice

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class HiltApplication : Hilt_HiltApplication()
