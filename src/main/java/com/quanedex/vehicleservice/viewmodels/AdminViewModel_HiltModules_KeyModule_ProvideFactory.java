/*
 * Hands Dagger the String key from AdminViewModel_HiltModules.KeyModule.provide, qualified as part
 * of the HiltViewModelMap.KeySet. A single shared instance of this stateless factory is reached
 * through create and the nested InstanceHolder, and get simply forwards to the static provide.
 */
package com.quanedex.vehicleservice.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdminViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdminViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so consumers of the key set
    // never receive a null entry.
    return Preconditions.checkNotNullFromProvides(AdminViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder idiom creates this instance when InstanceHolder is first loaded, on the first
     * create call, with the JVM guaranteeing one thread-safe initialisation.
     */
    private static final AdminViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdminViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static AdminViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
