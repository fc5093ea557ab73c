/*
 * Hilt entry point installed in the activity component; its one method lets Hilt inject
 * dependencies into the fields of a UserActivity instance.
 */
package com.quanedex.vehicleservice.ui.main.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserActivity_GeneratedInjector {
  void injectUserActivity(UserActivity userActivity);
}
