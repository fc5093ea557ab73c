/*
 * Hilt entry point installed in the fragment component. Calling injectCreateDriverFragment fills
 * the given CreateDriverFragment's injected members from bindings available in that component.
 */
package com.quanedex.vehicleservice.ui.main.admin.driversPortal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateDriverFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateDriverFragment_GeneratedInjector {
  void injectCreateDriverFragment(CreateDriverFragment createDriverFragment);
}
