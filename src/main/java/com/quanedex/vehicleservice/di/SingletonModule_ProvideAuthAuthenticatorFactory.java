/*
 * Creates the AuthAuthenticator from the application Context and the DataStoreManager through
 * SingletonModule.provideAuthAuthenticator. Its result is one of the two inputs taken by
 * SingletonModule_ProvideOkHttpClientFactory.
 */
package com.quanedex.vehicleservice.di;

import android.content.Context;

import com.quanedex.vehicleservice.common.utils.AuthAuthenticator;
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
public final class SingletonModule_ProvideAuthAuthenticatorFactory implements Factory<AuthAuthenticator> {
  private final SingletonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SingletonModule_ProvideAuthAuthenticatorFactory(SingletonModule module,
      Provider<Context> contextProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AuthAuthenticator get() {
    // Java evaluates arguments from left to right, so the Context provider is queried before the
    // DataStoreManager provider. If either provider throws, the module method is never called.
    return provideAuthAuthenticator(module, contextProvider.get(), dataStoreManagerProvider.get());
  }

  public static SingletonModule_ProvideAuthAuthenticatorFactory create(SingletonModule module,
      Provider<Context> contextProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SingletonModule_ProvideAuthAuthenticatorFactory(module, contextProvider, dataStoreManagerProvider);
  }

  /**
   * Static form for callers that already hold both inputs; a null from the module still raises a
   * NullPointerException.
   */
  public static AuthAuthenticator provideAuthAuthenticator(SingletonModule instance, Context context,
      DataStoreManager dataStoreManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAuthenticator(context, dataStoreManager));
  }
}
