/*
 * Builds an AdminRepository on request by taking a MainApiService from its provider and passing it
 * to HiltModule.provideAdminRepository, then rejecting a null result.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.repository.AdminRepository;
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
public final class HiltModule_ProvideAdminRepositoryFactory implements Factory<AdminRepository> {
  private final HiltModule module;

  /**
   * Kept as a provider, not as a service, so the MainApiService is looked up only when get() runs
   * and not when the factory is built.
   */
  private final Provider<MainApiService> mainApiServiceProvider;

  public HiltModule_ProvideAdminRepositoryFactory(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    this.module = module;
    this.mainApiServiceProvider = mainApiServiceProvider;
  }

  @Override
  public AdminRepository get() {
    // Nothing is cached here: each call asks the provider again and runs the module method again,
    // and the empty @ScopeMetadata marks the binding as unscoped.
    return provideAdminRepository(module, mainApiServiceProvider.get());
  }

  public static HiltModule_ProvideAdminRepositoryFactory create(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    return new HiltModule_ProvideAdminRepositoryFactory(module, mainApiServiceProvider);
  }

  public static AdminRepository provideAdminRepository(HiltModule instance,
      MainApiService mainApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdminRepository(mainApiService));
  }
}
