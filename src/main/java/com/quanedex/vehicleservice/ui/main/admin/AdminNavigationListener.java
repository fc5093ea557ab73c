package com.quanedex.vehicleservice.ui.main.admin;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quanedex.vehicleservice.ui.main.user.UserActivity;

/**
 * One destination listener type shared by the admin and user activities, with the kind code
 * choosing which activity's handler runs.
 */
public final class AdminNavigationListener implements NavController.OnDestinationChangedListener {
  public final int kind;

  public AdminNavigationListener(int i) {
    this.kind = i;
  }

  @Override // androidx.navigation.NavController.OnDestinationChangedListener
  public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
    int i = this.kind;
    // Only 0 routes to AdminActivity; any other kind goes to UserActivity.
    switch (i) {
      case 0:
        AdminActivity.onNavDestinationChanged(navController, navDestination, bundle);
        break;
      default:
        UserActivity.onDestinationChanged(navController, navDestination, bundle);
        break;
    }
  }
}
