package com.quanedex.vehicleservice.ui.auth;

import android.view.View;

/**
 * The caseId is 0 for verify. Every other value triggers resend.
 */
public final class OtpClickDispatcher implements View.OnClickListener {
    public final int caseId;
    public final OtpVerifyActivity target;

    public OtpClickDispatcher(OtpVerifyActivity otpVerifyActivity, int i) {
        this.caseId = i;
        this.target = otpVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseId != 0) {
            OtpVerifyActivity$countDownTimer$1.resendOtpOnClick(this.target, view);
        } else {
            OtpVerifyActivity.verifyOtpOnClick(this.target, view);
        }
    }
}
