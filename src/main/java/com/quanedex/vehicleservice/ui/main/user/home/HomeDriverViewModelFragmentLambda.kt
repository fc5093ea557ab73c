/*
 * Hands back the same fragment given to the constructor on every invoke.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import androidx.fragment.app.Fragment

class HomeDriverViewModelFragmentLambda(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
      return fragment
    }
  }
