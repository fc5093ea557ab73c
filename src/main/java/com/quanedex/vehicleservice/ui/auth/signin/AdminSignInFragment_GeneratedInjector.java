/*
 * Hilt entry point added to the fragment component. Its single method performs member injection on
 * an AdminSignInFragment, using bindings visible to that fragment component.
 */
package com.quanedex.vehicleservice.ui.auth.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdminSignInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdminSignInFragment_GeneratedInjector {
  void injectAdminSignInFragment(AdminSignInFragment adminSignInFragment);
}
