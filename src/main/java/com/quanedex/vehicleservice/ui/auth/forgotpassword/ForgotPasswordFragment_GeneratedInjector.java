/*
 * Hilt entry point installed in the fragment component. Calling injectForgotPasswordFragment fills
 * the given ForgotPasswordFragment's injected members from that component's bindings.
 */
package com.quanedex.vehicleservice.ui.auth.forgotpassword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForgotPasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
