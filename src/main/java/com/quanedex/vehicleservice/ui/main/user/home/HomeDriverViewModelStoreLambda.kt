/*
 * Reads the ViewModelStore from the lazily resolved owner; the first invoke triggers
 * ownerDelegate's resolution.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class HomeDriverViewModelStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
      return ownerDelegate.value.viewModelStore
    }
  }
