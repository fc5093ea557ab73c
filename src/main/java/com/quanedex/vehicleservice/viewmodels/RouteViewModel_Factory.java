/*
 * Dagger factory that builds a RouteViewModel from a RouteRepository. The repository comes from
 * the held provider at each get call. Every call constructs a new view model, while the
 * repository's lifetime is left to that provider.
 */
package com.quanedex.vehicleservice.viewmodels;

import com.quanedex.vehicleservice.repository.RouteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RouteViewModel_Factory implements Factory<RouteViewModel> {
  private final Provider<RouteRepository> routeRepositoryProvider;

  public RouteViewModel_Factory(Provider<RouteRepository> routeRepositoryProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
  }

  @Override
  public RouteViewModel get() {
    // The repository is taken from the provider only when a view model is requested, not when this
    // factory is built.
    return newInstance(routeRepositoryProvider.get());
  }

  public static RouteViewModel_Factory create(Provider<RouteRepository> routeRepositoryProvider) {
    return new RouteViewModel_Factory(routeRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without any provider; get
   * delegates here.
   */
  public static RouteViewModel newInstance(RouteRepository routeRepository) {
    return new RouteViewModel(routeRepository);
  }
}
