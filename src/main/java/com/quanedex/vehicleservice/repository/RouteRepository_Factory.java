/*
 * Supplies RouteRepository instances through Dagger's Factory contract, each given the
 * MainApiService resolved from a stored Provider. create builds the factory around the provider,
 * get resolves it, and newInstance performs the plain constructor call.
 */
package com.quanedex.vehicleservice.repository;

import com.quanedex.vehicleservice.service.main.MainApiService;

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
public final class RouteRepository_Factory implements Factory<RouteRepository> {
  // Resolved only inside get, so building this factory does not need the service to exist yet.
  private final Provider<MainApiService> mainApiServiceProvider;

  public RouteRepository_Factory(Provider<MainApiService> mainApiServiceProvider) {
    this.mainApiServiceProvider = mainApiServiceProvider;
  }

  @Override
  public RouteRepository get() {
    // A separate RouteRepository results from every call, since nothing is cached between calls.
    return newInstance(mainApiServiceProvider.get());
  }

  public static RouteRepository_Factory create(Provider<MainApiService> mainApiServiceProvider) {
    return new RouteRepository_Factory(mainApiServiceProvider);
  }

  public static RouteRepository newInstance(MainApiService mainApiService) {
    return new RouteRepository(mainApiService);
  }
}
