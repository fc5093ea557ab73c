/*
 * Declares a Hilt entry point installed in the fragment component, which gains a method that fills
 * InitialFragment's injected members.
 */
package com.quanedex.vehicleservice.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InitialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InitialFragment_GeneratedInjector {
  void injectInitialFragment(InitialFragment initialFragment);
}
