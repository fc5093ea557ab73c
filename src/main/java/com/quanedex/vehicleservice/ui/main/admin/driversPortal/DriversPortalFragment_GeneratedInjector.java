/*
 * Hilt entry point installed in the fragment component. Calling injectDriversPortalFragment fills
 * the given DriversPortalFragment's injected members from bindings available in that component.
 */
package com.quanedex.vehicleservice.ui.main.admin.driversPortal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DriversPortalFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DriversPortalFragment_GeneratedInjector {
  void injectDriversPortalFragment(DriversPortalFragment driversPortalFragment);
}
