/*
 * Turns a MainApiService into a UserRepository by calling HiltModule.provideUserRepository with
 * the service that its provider returns, and never hands back null.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.repository.UserRepository;
import com.quanedex.vehicleservice.service.main.MainApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HiltModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final HiltModule module;

  /**
   * The fourth repository factory in this package that takes the MainApiService type; Admin,
   * Driver and Route are the others.
   */
  private final Provider<MainApiService> mainApiServiceProvider;

  public HiltModule_ProvideUserRepositoryFactory(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    this.module = module;
    this.mainApiServiceProvider = mainApiServiceProvider;
  }

  @Override
  public UserRepository get() {
    // The provider is resolved only here, on every call, and the factory itself stores no
    // repository.
    return provideUserRepository(module, mainApiServiceProvider.get());
  }

  public static HiltModule_ProvideUserRepositoryFactory create(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    return new HiltModule_ProvideUserRepositoryFactory(module, mainApiServiceProvider);
  }

  /**
   * Static entry point for callers that have already resolved the service; the module method and
   * the null check are the same as in get().
   */
  public static UserRepository provideUserRepository(HiltModule instance,
      MainApiService mainApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(mainApiService));
  }
}
