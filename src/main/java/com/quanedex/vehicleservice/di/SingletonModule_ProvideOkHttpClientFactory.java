/*
 * Assembles the OkHttpClient from an AuthInterceptor and an AuthAuthenticator through
 * SingletonModule.provideOkHttpClient. It sits between the two auth helpers, both built on
 * DataStoreManager, and the MainApiService factory that consumes the client.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.common.utils.AuthAuthenticator;
import com.quanedex.vehicleservice.common.utils.AuthInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is stored only as metadata, and get() builds the client again on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SingletonModule module;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<AuthAuthenticator> authAuthenticatorProvider;

  public SingletonModule_ProvideOkHttpClientFactory(SingletonModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AuthAuthenticator> authAuthenticatorProvider) {
    this.module = module;
    this.authInterceptorProvider = authInterceptorProvider;
    this.authAuthenticatorProvider = authAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved before the authenticator because Java evaluates arguments from
    // left to right. Either provider throwing stops the client from being built.
    return provideOkHttpClient(module, authInterceptorProvider.get(), authAuthenticatorProvider.get());
  }

  public static SingletonModule_ProvideOkHttpClientFactory create(SingletonModule module,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AuthAuthenticator> authAuthenticatorProvider) {
    return new SingletonModule_ProvideOkHttpClientFactory(module, authInterceptorProvider, authAuthenticatorProvider);
  }

  /**
   * Callers with both helpers already in hand can use this method directly. A null client from the
   * module raises a NullPointerException instead of being returned.
   */
  public static OkHttpClient provideOkHttpClient(SingletonModule instance,
      AuthInterceptor authInterceptor, AuthAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(authInterceptor, authenticator));
  }
}
