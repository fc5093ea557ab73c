/*
 * Provides the DataStoreManager from the application Context through
 * SingletonModule.provideDataStoreManager. That type is an input of both the AuthInterceptor
 * factory and the AuthAuthenticator factory.
 */
package com.quanedex.vehicleservice.di;

import android.content.Context;

import com.quanedex.vehicleservice.common.utils.DataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SingletonModule_ProvideDataStoreManagerFactory implements Factory<DataStoreManager> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  public SingletonModule_ProvideDataStoreManagerFactory(SingletonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreManager get() {
    // The Context is fetched and the module is called again on each invocation, so this class
    // alone does not make the manager a single instance.
    return provideDataStoreManager(module, contextProvider.get());
  }

  public static SingletonModule_ProvideDataStoreManagerFactory create(SingletonModule module,
      Provider<Context> contextProvider) {
    return new SingletonModule_ProvideDataStoreManagerFactory(module, contextProvider);
  }

  public static DataStoreManager provideDataStoreManager(SingletonModule instance, Context context) {
    // A null DataStoreManager from the module ends in a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStoreManager(context));
  }
}
