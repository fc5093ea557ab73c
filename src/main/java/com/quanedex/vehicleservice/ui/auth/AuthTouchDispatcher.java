package com.quanedex.vehicleservice.ui.auth;

import android.view.MotionEvent;
import android.view.View;

import com.quanedex.vehicleservice.ui.auth.forgotpassword.ForgotPasswordFragment;
import com.quanedex.vehicleservice.ui.auth.signin.AdminSignInFragment;
import com.quanedex.vehicleservice.ui.auth.signin.DriverSignInFragment;
import com.quanedex.vehicleservice.ui.auth.signin.UserSignInFragment;

/**
 * target must be the screen type cast for its caseId, and targetView is passed to that handler.
 * The return value decides whether the touch is consumed.
 */
public final class AuthTouchDispatcher implements View.OnTouchListener {
    public final int caseId;
    public final Object target;
    public final View targetView;

    public AuthTouchDispatcher(Object obj, View view, int i) {
        this.caseId = i;
        this.target = obj;
        this.targetView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any id from 5 upward is treated as UserSignInFragment, so a wrong id can surface as a
        // ClassCastException on first touch.
        switch (this.caseId) {
            case 0:
                return OtpVerifyActivity.hideKeyboardOnTouch((OtpVerifyActivity) this.target, this.targetView, view, motionEvent);
            case 1:
                return ResetPasswordActivity.onKeyboardTouch((ResetPasswordActivity) this.target, this.targetView, view, motionEvent);
            case 2:
                return ForgotPasswordFragment.onKeyboardTouch((ForgotPasswordFragment) this.target, this.targetView, view, motionEvent);
            case 3:
                return AdminSignInFragment.onKeyboardTouch((AdminSignInFragment) this.target, this.targetView, view, motionEvent);
            case 4:
                return DriverSignInFragment.onKeyboardTouch((DriverSignInFragment) this.target, this.targetView, view, motionEvent);
            default:
                return UserSignInFragment.onKeyboardTouch((UserSignInFragment) this.target, this.targetView, view, motionEvent);
        }
    }
}
