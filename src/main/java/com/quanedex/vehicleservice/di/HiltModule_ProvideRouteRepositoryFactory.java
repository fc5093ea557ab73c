/*
 * Creates a RouteRepository from a MainApiService through HiltModule.provideRouteRepository; the
 * service comes from its provider at call time, and a null result is refused.
 */
package com.quanedex.vehicleservice.di;

import com.quanedex.vehicleservice.repository.RouteRepository;
import com.quanedex.vehicleservice.service.main.MainApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata record that this binding is unscoped and that its
 * MainApiService input carries no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HiltModule_ProvideRouteRepositoryFactory implements Factory<RouteRepository> {
  private final HiltModule module;

  private final Provider<MainApiService> mainApiServiceProvider;

  public HiltModule_ProvideRouteRepositoryFactory(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    this.module = module;
    this.mainApiServiceProvider = mainApiServiceProvider;
  }

  @Override
  public RouteRepository get() {
    // Each call fetches the service again and invokes the module again, so repeated calls are not
    // guaranteed to return the same repository.
    return provideRouteRepository(module, mainApiServiceProvider.get());
  }

  public static HiltModule_ProvideRouteRepositoryFactory create(HiltModule module,
      Provider<MainApiService> mainApiServiceProvider) {
    return new HiltModule_ProvideRouteRepositoryFactory(module, mainApiServiceProvider);
  }

  public static RouteRepository provideRouteRepository(HiltModule instance,
      MainApiService mainApiService) {
    // A null from provideRouteRepository ends in a NullPointerException here and does not reach
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRouteRepository(mainApiService));
  }
}
