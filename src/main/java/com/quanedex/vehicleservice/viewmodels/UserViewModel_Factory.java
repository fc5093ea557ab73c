/*
 * Dagger factory that builds a UserViewModel from a UserRepository. The repository comes from the
 * held provider at each get call. Every call constructs a new view model, while the repository's
 * lifetime is left to that provider.
 */
package com.quanedex.vehicleservice.viewmodels;

import com.quanedex.vehicleservice.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UserViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // The repository is taken from the provider only when a view model is requested, not when this
    // factory is built.
    return newInstance(userRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new UserViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, without a provider; get
   * delegates here.
   */
  public static UserViewModel newInstance(UserRepository userRepository) {
    return new UserViewModel(userRepository);
  }
}
