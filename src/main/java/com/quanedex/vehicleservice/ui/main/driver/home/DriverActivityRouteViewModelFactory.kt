/*
 * A function object that returns the activity's default ViewModelProvider factory, read from the
 * activity each time it is invoked.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DriverActivityRouteViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
