/*
 * Hilt entry point added to the fragment component. Its single method performs member injection on
 * an AdminHomeFragment, using bindings visible to that fragment component.
 */
package com.quanedex.vehicleservice.ui.main.admin.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdminHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdminHomeFragment_GeneratedInjector {
  void injectAdminHomeFragment(AdminHomeFragment adminHomeFragment);
}
