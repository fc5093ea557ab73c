/*
 * Hilt entry point installed in FragmentComponent, so the fragment component can inject
 * AdminResetPasswordFragment using fragment-scoped and wider bindings.
 */
package com.quanedex.vehicleservice.ui.main.admin.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdminResetPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdminResetPasswordFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the fragment component.
   */
  void injectAdminResetPasswordFragment(AdminResetPasswordFragment adminResetPasswordFragment);
}
