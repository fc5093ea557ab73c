/*
 * Hilt entry point installed in FragmentComponent, so the fragment component can inject
 * CreateUserFragment with fragment-scoped and wider bindings.
 */
package com.quanedex.vehicleservice.ui.main.admin.usersPortal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateUserFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from the fragment component.
   */
  void injectCreateUserFragment(CreateUserFragment createUserFragment);
}
