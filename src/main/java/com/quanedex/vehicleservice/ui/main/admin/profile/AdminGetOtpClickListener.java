package com.quanedex.vehicleservice.ui.main.admin.profile;

import android.view.View;

// Shared click listener; type selects which fragment handler is called.
public final class AdminGetOtpClickListener implements View.OnClickListener {
    public final int type;
    public final AdminGetOtpFragment fragment;

    public AdminGetOtpClickListener(AdminGetOtpFragment adminGetOtpFragment, int i) {
        this.type = i;
        this.fragment = adminGetOtpFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        AdminGetOtpFragment adminGetOtpFragment = this.fragment;
        // Only 0 maps to verify; every other value, not just 1, falls through to resend, so a new
        // handler needs its own case before the default.
        switch (i) {
            case 0:
                AdminGetOtpFragment.onVerifyClick(adminGetOtpFragment, view);
                return;
            default:
                AdminGetOtpFragment.onResendClick(adminGetOtpFragment, view);
                return;
        }
    }
}
