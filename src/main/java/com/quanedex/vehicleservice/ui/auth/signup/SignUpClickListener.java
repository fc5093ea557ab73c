package com.quanedex.vehicleservice.ui.auth.signup;

import android.view.View;

import com.quanedex.vehicleservice.ui.main.admin.home.AdminHomeFragment;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.RoutesPortalFragment;

/**
 * Shared click listener for sign-up and admin navigation buttons, with one action code per target.
 */
public final class SignUpClickListener implements View.OnClickListener {
  public final int action;

  public SignUpClickListener(int i) {
    this.action = i;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.action;
    // Codes 0 to 4 map to explicit targets; every other value, 5 included, opens create route, so
    // an unknown code still navigates there.
    switch (i) {
      case 0:
        SignUpFragment.navigateToSignIn(view);
        break;
      case 1:
        AdminHomeFragment.navigateToDriversPortal(view);
        break;
      case 2:
        AdminHomeFragment.navigateToUsersPortal(view);
        break;
      case 3:
        AdminHomeFragment.navigateToPendingUsersPortal(view);
        break;
      case 4:
        AdminHomeFragment.navigateToRoutesPortal(view);
        break;
      default:
        RoutesPortalFragment.navigateToCreateRoute(view);
        break;
    }
  }
}
