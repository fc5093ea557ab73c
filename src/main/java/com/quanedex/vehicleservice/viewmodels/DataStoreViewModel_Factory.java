/*
 * Dagger factory that builds a DataStoreViewModel from a DataStoreManager. The manager comes from
 * the held provider at each get call. Every call constructs a new view model, while whether the
 * manager is shared depends on how that provider is scoped.
 */
package com.quanedex.vehicleservice.viewmodels;

import com.quanedex.vehicleservice.common.utils.DataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataStoreViewModel_Factory implements Factory<DataStoreViewModel> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DataStoreViewModel_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public DataStoreViewModel get() {
    // The manager is taken from the provider only when a view model is requested, not when this
    // factory is built.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static DataStoreViewModel_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DataStoreViewModel_Factory(dataStoreManagerProvider);
  }

  /**
   * Builds the view model from a manager the caller already holds, without any provider; get
   * delegates here.
   */
  public static DataStoreViewModel newInstance(DataStoreManager dataStoreManager) {
    return new DataStoreViewModel(dataStoreManager);
  }
}
