/*
 * Routes clicks to one of two AdminGetOtpFragment handlers, verify or resend, chosen by the type
 * fixed at construction, and passes each handler the fragment and the clicked view.
 */
package com.quanedex.vehicleservice.ui.main.admin.profile;

import android.view.View;

// Shared click listener; type selects which fragment handler is called.
public final class AdminGetOtpClickListener implements View.OnClickListener {
    public final int type;
    public final AdminGetOtpFragment fragment;

    public AdminGetOtpClickListener(AdminGetOtpFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 selects verify.
        switch (type) {
            case 0:
                AdminGetOtpFragment.onVerifyClick(fragment, view);
                return;
            // Any type other than 0, not just 1, falls through to the resend handler.
            default:
                AdminGetOtpFragment.onResendClick(fragment, view);
                return;
        }
    }
}
