package com.quanedex.vehicleservice.ui.auth.signin;

import android.view.View;

/**
 * One listener class serves several sign-in buttons, and the action code picks the handler.
 */
public final class SignInClickListener implements View.OnClickListener {
  public final int action;

  public SignInClickListener(int i) {
    this.action = i;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.action;
    // Codes 0 and 1 are explicit; any other value falls to the forgot-password handler.
    switch (i) {
      case 0:
        DriverSignInFragment.navigateToForgotPassword(view);
        break;
      case 1:
        UserSignInFragment.onSignUpClick(view);
        break;
      default:
        UserSignInFragment.onForgotPasswordClick(view);
        break;
    }
  }
}
