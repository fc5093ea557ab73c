/*
 * Dagger factory that builds an AdminViewModel from an AdminRepository. The repository comes from
 * the held provider at each get call. Every call constructs a new view model, while the
 * repository's lifetime is left to that provider.
 */
package com.quanedex.vehicleservice.viewmodels;

import com.quanedex.vehicleservice.repository.AdminRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdminViewModel_Factory implements Factory<AdminViewModel> {
  private final Provider<AdminRepository> adminRepositoryProvider;

  public AdminViewModel_Factory(Provider<AdminRepository> adminRepositoryProvider) {
    this.adminRepositoryProvider = adminRepositoryProvider;
  }

  @Override
  public AdminViewModel get() {
    // Asks the provider for the repository only now, so it is not resolved until a view model is
    // actually requested.
    return newInstance(adminRepositoryProvider.get());
  }

  public static AdminViewModel_Factory create(
      Provider<AdminRepository> adminRepositoryProvider) {
    return new AdminViewModel_Factory(adminRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already has, with no provider; get
   * delegates here.
   */
  public static AdminViewModel newInstance(AdminRepository repository) {
    return new AdminViewModel(repository);
  }
}
