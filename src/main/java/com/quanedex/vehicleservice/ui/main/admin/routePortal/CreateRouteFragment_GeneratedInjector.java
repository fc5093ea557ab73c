/*
 * Hilt entry point installed in FragmentComponent, so the fragment component can inject
 * CreateRouteFragment with fragment-scoped and wider bindings.
 */
package com.quanedex.vehicleservice.ui.main.admin.routePortal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateRouteFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateRouteFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the fragment component.
   */
  void injectCreateRouteFragment(CreateRouteFragment createRouteFragment);
}
