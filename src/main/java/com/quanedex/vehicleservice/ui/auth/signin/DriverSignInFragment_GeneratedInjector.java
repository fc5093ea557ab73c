/*
 * Hilt entry point installed in the fragment component. Calling injectDriverSignInFragment fills
 * the given DriverSignInFragment's injected members from bindings available in that component.
 */
package com.quanedex.vehicleservice.ui.auth.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DriverSignInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DriverSignInFragment_GeneratedInjector {
  void injectDriverSignInFragment(DriverSignInFragment driverSignInFragment);
}
