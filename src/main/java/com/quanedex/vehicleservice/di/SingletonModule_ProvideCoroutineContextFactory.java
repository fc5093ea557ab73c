/*
 * Yields a CoroutineContext from SingletonModule.provideCoroutineContext, which takes no
 * arguments, so this factory holds nothing but the module.
 */
package com.quanedex.vehicleservice.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideCoroutineContextFactory implements Factory<CoroutineContext> {
  private final SingletonModule module;

  public SingletonModule_ProvideCoroutineContextFactory(SingletonModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    // No dependency is resolved and nothing is cached here; every call runs the module method
    // again, and a null result raises a NullPointerException.
    return provideCoroutineContext(module);
  }

  public static SingletonModule_ProvideCoroutineContextFactory create(SingletonModule module) {
    return new SingletonModule_ProvideCoroutineContextFactory(module);
  }

  public static CoroutineContext provideCoroutineContext(SingletonModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineContext());
  }
}
