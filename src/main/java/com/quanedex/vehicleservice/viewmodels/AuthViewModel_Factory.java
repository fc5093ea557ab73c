/*
 * Dagger factory that builds an AuthViewModel from an AuthRepository. The repository comes from
 * the held provider at each get call. Every call constructs a new view model, while the
 * repository's lifetime is left to that provider.
 */
package com.quanedex.vehicleservice.viewmodels;

import com.quanedex.vehicleservice.repository.AuthRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public AuthViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthViewModel get() {
    // The repository is taken from the provider only when a view model is requested, not when this
    // factory is built.
    return newInstance(authRepositoryProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new AuthViewModel_Factory(authRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without any provider; get
   * delegates here.
   */
  public static AuthViewModel newInstance(AuthRepository authRepository) {
    return new AuthViewModel(authRepository);
  }
}
