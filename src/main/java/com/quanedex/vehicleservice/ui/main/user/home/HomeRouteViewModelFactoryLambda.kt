/*
 * Selects the ViewModelProvider.Factory: the owner's default factory if it provides a non-null
 * one, else the fragment's default.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class HomeRouteViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<Factory> {
    override fun invoke(): Factory {
      val owner = ownerDelegate.value
      val factory = owner as? HasDefaultViewModelProviderFactory
      if (factory != null) {
        val defaultFactory: Factory? = factory.defaultViewModelProviderFactory
        if (defaultFactory != null) {
          return defaultFactory
        }
      }
      // Fallback for owners that lack HasDefaultViewModelProviderFactory or return a null factory.
      return fragment.defaultViewModelProviderFactory
    }
  }
