/*
 * Chooses the CreationExtras for building a view model: the producer's non-null result first, then
 * the owner's default extras.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class HomeUserViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
      val function = extrasProducer
      if (function != null) {
        val extras: CreationExtras? = function.invoke()
        if (extras != null) {
          return extras
        }
      }
      // Resolving the lazy owner happens only when no producer exists or it returned null.
      val owner = ownerDelegate.value
      val factory = owner as? HasDefaultViewModelProviderFactory
      val extras: CreationExtras = if (factory != null) {
        factory.defaultViewModelCreationExtras
      } else {
        // Owners without a default factory fall back to empty extras.
        CreationExtras.Empty
      }
      return extras
    }
  }
