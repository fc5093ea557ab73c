/*
 * Hilt entry point installed in the fragment component; its one method lets Hilt inject
 * dependencies into the fields of a UserHomeFragment instance.
 */
package com.quanedex.vehicleservice.ui.main.user.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserHomeFragment_GeneratedInjector {
  void injectUserHomeFragment(UserHomeFragment userHomeFragment);
}
