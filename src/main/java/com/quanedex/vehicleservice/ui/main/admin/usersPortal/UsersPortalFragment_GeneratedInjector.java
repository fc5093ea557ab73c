/*
 * Hilt entry point installed in FragmentComponent, letting the fragment component inject
 * UsersPortalFragment from fragment-scoped and wider bindings.
 */
package com.quanedex.vehicleservice.ui.main.admin.usersPortal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsersPortalFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UsersPortalFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the fragment component.
   */
  void injectUsersPortalFragment(UsersPortalFragment usersPortalFragment);
}
