/*
 * A function object that returns the activity's ViewModelStore, read from the activity each time
 * it is invoked.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DriverActivityDriverViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
