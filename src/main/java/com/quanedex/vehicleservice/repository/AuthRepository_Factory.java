/*
 * Supplies AuthRepository instances through Dagger's Factory contract, wiring each to an
 * AuthApiService rather than the MainApiService the sibling repositories use. create wraps the
 * provider, and get resolves it and delegates to newInstance.
 */
package com.quanedex.vehicleservice.repository;

import com.quanedex.vehicleservice.service.auth.AuthApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  // Resolved lazily, at get time, not when the factory is constructed.
  private final Provider<AuthApiService> authApiServiceProvider;

  public AuthRepository_Factory(Provider<AuthApiService> authApiServiceProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // A new AuthRepository is made on every call, since this factory holds no instance of its own.
    return newInstance(authApiServiceProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthApiService> authApiServiceProvider) {
    return new AuthRepository_Factory(authApiServiceProvider);
  }

  public static AuthRepository newInstance(AuthApiService authApiService) {
    return new AuthRepository(authApiService);
  }
}
