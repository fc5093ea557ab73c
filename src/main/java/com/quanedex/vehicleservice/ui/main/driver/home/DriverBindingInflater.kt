/*
 * Supplies the driver screen's view binding on demand by inflating ActivityDriverBinding with the
 * given activity's layout inflater, returned as ViewBinding.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.quanedex.vehicleservice.databinding.ActivityDriverBinding

class DriverBindingInflater(private val activity: AppCompatActivity) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        return ActivityDriverBinding.inflate(activity.layoutInflater)
    }
}
