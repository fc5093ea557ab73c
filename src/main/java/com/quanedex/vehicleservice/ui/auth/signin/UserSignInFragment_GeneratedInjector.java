/*
 * Hilt entry point added to the fragment component. Its single method performs member injection on
 * a UserSignInFragment, using bindings visible to that fragment component.
 */
package com.quanedex.vehicleservice.ui.auth.signin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserSignInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserSignInFragment_GeneratedInjector {
  void injectUserSignInFragment(UserSignInFragment userSignInFragment);
}
