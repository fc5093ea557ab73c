/*
 * Builds the MainApiService from an OkHttpClient and a Retrofit.Builder through
 * SingletonModule.provideMainAPIService. The client is the type that the OkHttpClient factory
 * makes from the auth interceptor and authenticator, and MainApiService in turn is the input of
 * the Admin, Driver, Route and User repository factories.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.service.main.MainApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideMainAPIServiceFactory implements Factory<MainApiService> {
  private final SingletonModule module;

  /**
   * Held as a provider, so building this factory does not build the client.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Retrofit.Builder> retrofitProvider;

  public SingletonModule_ProvideMainAPIServiceFactory(SingletonModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApiService get() {
    // Arguments are evaluated from left to right, so the OkHttpClient is resolved before the
    // Retrofit.Builder; an exception from the first provider skips the second and the module call.
    return provideMainAPIService(module, okHttpClientProvider.get(), retrofitProvider.get());
  }

  public static SingletonModule_ProvideMainAPIServiceFactory create(SingletonModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Retrofit.Builder> retrofitProvider) {
    return new SingletonModule_ProvideMainAPIServiceFactory(module, okHttpClientProvider, retrofitProvider);
  }

  /**
   * Static path for callers that already hold a client and a builder; the same null check applies.
   */
  public static MainApiService provideMainAPIService(SingletonModule instance,
      OkHttpClient okHttpClient, Retrofit.Builder retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainAPIService(okHttpClient, retrofit));
  }
}
