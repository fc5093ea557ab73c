package com.quanedex.vehicleservice.ui.auth;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Routes Task failures from OtpVerifyActivity to one of three handlers. The caught exception is
 * passed through unchanged.
 */
public final class OtpFailureDispatcher implements OnFailureListener {
    public final int caseId;
    public final OtpVerifyActivity target;

    public OtpFailureDispatcher(OtpVerifyActivity otpVerifyActivity, int i) {
        this.caseId = i;
        this.target = otpVerifyActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.caseId;
        OtpVerifyActivity otpVerifyActivity = this.target;
        // Any id other than 0 or 1 is handled as a forgot-password failure.
        switch (i) {
            case 0:
                OtpVerifyActivity.showDeleteFailure(otpVerifyActivity, exc);
                return;
            case 1:
                OtpVerifyActivity.showSignUpFailure(otpVerifyActivity, exc);
                return;
            default:
                OtpVerifyActivity.showForgotPasswordFailure(otpVerifyActivity, exc);
                return;
        }
    }
}
