/*
 * Singleton function object that binds an already inflated home layout view to its generated
 * view-binding class.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import android.view.View
import com.quanedex.vehicleservice.databinding.FragmentHomeUserBinding

internal object HomeUserBindingFunction : (View) -> FragmentHomeUserBinding {
    override fun invoke(view: View) = FragmentHomeUserBinding.bind(view)
}
