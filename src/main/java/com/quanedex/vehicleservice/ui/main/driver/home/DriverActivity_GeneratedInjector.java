/*
 * Hilt entry point installed in ActivityComponent, so the activity component can inject
 * DriverActivity; fragment-scoped bindings are not visible here.
 */
package com.quanedex.vehicleservice.ui.main.driver.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DriverActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DriverActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected members from the activity component.
   */
  void injectDriverActivity(DriverActivity driverActivity);
}
