/*
 * A function object that yields creation extras on each call: the given producer's result when a
 * producer was passed, otherwise the activity's default extras.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DriverActivityRouteViewModelCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
