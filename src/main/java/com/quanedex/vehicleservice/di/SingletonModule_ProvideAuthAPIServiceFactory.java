/*
 * Supplies an AuthApiService from SingletonModule.provideAuthAPIService using only a
 * Retrofit.Builder. No OkHttpClient is passed in, so unlike the main API service it takes no
 * AuthInterceptor or AuthAuthenticator through this factory.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.service.auth.AuthApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Singleton scope is recorded here only as metadata; this class calls the module again on
 * every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideAuthAPIServiceFactory implements Factory<AuthApiService> {
  private final SingletonModule module;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public SingletonModule_ProvideAuthAPIServiceFactory(SingletonModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthAPIService(module, retrofitProvider.get());
  }

  public static SingletonModule_ProvideAuthAPIServiceFactory create(SingletonModule module,
      Provider<Retrofit.Builder> retrofitProvider) {
    return new SingletonModule_ProvideAuthAPIServiceFactory(module, retrofitProvider);
  }

  public static AuthApiService provideAuthAPIService(SingletonModule instance,
      Retrofit.Builder retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthAPIService(retrofit));
  }
}
