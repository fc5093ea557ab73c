/*
 * Hilt entry point added to the activity component. Its single method performs member injection on
 * an AdminMapsActivity, using bindings visible to that activity component.
 */
package com.quanedex.vehicleservice.ui.main.admin.googleMap;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdminMapsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AdminMapsActivity_GeneratedInjector {
  void injectAdminMapsActivity(AdminMapsActivity adminMapsActivity);
}
