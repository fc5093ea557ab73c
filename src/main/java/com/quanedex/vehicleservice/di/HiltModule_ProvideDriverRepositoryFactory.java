/*
 * Supplies a DriverRepository by passing a MainApiService, fetched from its provider, to
 * HiltModule.provideDriverRepository and checking that the result is not null.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.repository.DriverRepository;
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
public final class HiltModule_ProvideDriverRepositoryFactory implements Factory<DriverRepository> {
  private final HiltModule module;

  private final Provider<MainApiService> mainApiServiceProvider;

  /**
   * The constructor only stores the module and the provider; no dependency is resolved until get()
   * is called.
   */
  public HiltModule_ProvideDriverRepositoryFactory(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    this.module = module;
    this.mainApiServiceProvider = mainApiServiceProvider;
  }

  @Override
  public DriverRepository get() {
    return provideDriverRepository(module, mainApiServiceProvider.get());
  }

  public static HiltModule_ProvideDriverRepositoryFactory create(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    return new HiltModule_ProvideDriverRepositoryFactory(module, mainApiServiceProvider);
  }

  /**
   * Lets a caller that already holds a MainApiService run the module method directly without a
   * provider; it applies the same null check that get() goes through.
   */
  public static DriverRepository provideDriverRepository(HiltModule instance,
      MainApiService mainApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideDriverRepository(mainApiService));
  }
}
