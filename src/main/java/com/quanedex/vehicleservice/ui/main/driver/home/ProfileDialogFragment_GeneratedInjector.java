/*
 * Hilt entry point installed in FragmentComponent, so the fragment component can inject
 * ProfileDialogFragment with fragment-scoped and wider bindings.
 */
package com.quanedex.vehicleservice.ui.main.driver.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileDialogFragment_GeneratedInjector {
  /**
   * Fills the given dialog fragment's injected members from the fragment component.
   */
  void injectProfileDialogFragment(ProfileDialogFragment profileDialogFragment);
}
