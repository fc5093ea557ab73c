/*
 * Hilt entry point through which the fragment component injects PendingUsersPortalFragment;
 * installing it in FragmentComponent means only fragment-scoped and wider bindings are reachable.
 */
package com.quanedex.vehicleservice.ui.main.admin.pendingUsersPortal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PendingUsersPortalFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PendingUsersPortalFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the fragment component's bindings.
   */
  void injectPendingUsersPortalFragment(PendingUsersPortalFragment pendingUsersPortalFragment);
}
