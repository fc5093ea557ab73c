/*
 * Dagger factory that builds a DriverViewModel from a DriverRepository. The repository comes from
 * the held provider at each get call. Every call constructs a new view model, while the
 * repository's lifetime is left to that provider.
 */
package com.quanedex.vehicleservice.viewmodels;

import com.quanedex.vehicleservice.repository.DriverRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DriverViewModel_Factory implements Factory<DriverViewModel> {
  private final Provider<DriverRepository> driverRepositoryProvider;

  public DriverViewModel_Factory(Provider<DriverRepository> driverRepositoryProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public DriverViewModel get() {
    // The repository is taken from the provider only when a view model is requested, not when this
    // factory is built.
    return newInstance(driverRepositoryProvider.get());
  }

  public static DriverViewModel_Factory create(
      Provider<DriverRepository> driverRepositoryProvider) {
    return new DriverViewModel_Factory(driverRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without any provider; get
   * delegates here.
   */
  public static DriverViewModel newInstance(DriverRepository driverRepository) {
    return new DriverViewModel(driverRepository);
  }
}
