package com.quanedex.vehicleservice.ui;

import android.view.View;

/**
 * Routes InitialFragment's three sign-in buttons through one class. The caseId picks the handler
 * and target is passed to it.
 */
public final class FragmentClickDispatcher implements View.OnClickListener {
    public final int caseId;
    public final InitialFragment target;

    public FragmentClickDispatcher(InitialFragment initialFragment, int i) {
        this.caseId = i;
        this.target = initialFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.caseId;
        InitialFragment initialFragment = this.target;
        // Any id other than 0 or 1 opens driver sign-in, so an unexpected value never throws.
        switch (i) {
            case 0:
                InitialFragment.onAdminSignInClicked(initialFragment, view);
                return;
            case 1:
                InitialFragment.onUserSignInClicked(initialFragment, view);
                return;
            default:
                InitialFragment.onDriverSignInClicked(initialFragment, view);
                return;
        }
    }
}
