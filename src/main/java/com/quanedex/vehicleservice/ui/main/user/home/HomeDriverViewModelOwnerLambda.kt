/*
 * Each invoke calls ownerProducer again and returns its owner directly, with no caching here.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import androidx.lifecycle.ViewModelStoreOwner

class HomeDriverViewModelOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
      return ownerProducer.invoke()
    }
  }
