/*
 * A function object that returns the activity's default ViewModelProvider factory, read from the
 * activity on every call rather than at construction.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DriverActivityDataStoreViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
