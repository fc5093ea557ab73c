/*
 * Wraps a DataStoreManager into an AuthInterceptor by way of
 * SingletonModule.provideAuthInterceptor. The same DataStoreManager type also feeds the
 * authenticator factory, and the interceptor and the authenticator together are the inputs of the
 * OkHttpClient factory.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.common.utils.AuthInterceptor;
import com.quanedex.vehicleservice.common.utils.DataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final SingletonModule module;

  /**
   * Only a provider is stored, so the DataStoreManager is not requested until the first get().
   */
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SingletonModule_ProvideAuthInterceptorFactory(SingletonModule module,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call resolves the DataStoreManager again and calls the module again; the Singleton
    // scope in the metadata is not applied by this class.
    return provideAuthInterceptor(module, dataStoreManagerProvider.get());
  }

  public static SingletonModule_ProvideAuthInterceptorFactory create(SingletonModule module,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SingletonModule_ProvideAuthInterceptorFactory(module, dataStoreManagerProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(SingletonModule instance,
      DataStoreManager dataStoreManager) {
    // Throws a NullPointerException if provideAuthInterceptor returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor(dataStoreManager));
  }
}
