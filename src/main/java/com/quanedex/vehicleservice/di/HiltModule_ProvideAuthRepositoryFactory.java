/*
 * Produces an AuthRepository by taking an AuthApiService from its provider and handing it to
 * HiltModule.provideAuthRepository; unlike the other repository factories in this package, it
 * depends on the auth API service and not on MainApiService.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.repository.AuthRepository;
import com.quanedex.vehicleservice.service.auth.AuthApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HiltModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final HiltModule module;

  private final Provider<AuthApiService> authApiServiceProvider;

  public HiltModule_ProvideAuthRepositoryFactory(HiltModule module,
      Provider<AuthApiService> authApiServiceProvider) {
    this.module = module;
    this.authApiServiceProvider = authApiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    // The provider is queried on every call, so each get() can return a new repository.
    return provideAuthRepository(module, authApiServiceProvider.get());
  }

  public static HiltModule_ProvideAuthRepositoryFactory create(HiltModule module,
      Provider<AuthApiService> authApiServiceProvider) {
    return new HiltModule_ProvideAuthRepositoryFactory(module, authApiServiceProvider);
  }

  public static AuthRepository provideAuthRepository(HiltModule instance,
      AuthApiService authApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(authApiService));
  }
}
