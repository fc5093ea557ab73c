/*
 * Answers a dialog's positive choice by opening the system location settings screen through the
 * driver activity; only onPositive is overridden here.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import android.content.Intent
import android.provider.Settings
import com.quanedex.vehicleservice.ui.main.driver.interfaces.IPositiveNegativeListener

class LocationSettingsListener(private val activity: DriverActivity) : IPositiveNegativeListener {
    override fun onPositive() {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
