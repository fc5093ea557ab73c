package com.quanedex.vehicleservice.ui.main.user.home;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

/**
 * Click listener that carries the fragment, dialog and spinner so the click can be handled with
 * all three at hand.
 */
public final class SpinnerDialogClickListener implements View.OnClickListener {
    public final UserHomeFragment fragment;

    public final Dialog dialog;

    public final Spinner spinner;

    /**
     * Argument order differs from field order: dialog comes first, then fragment, then spinner.
     */
    public SpinnerDialogClickListener(Dialog dialog, UserHomeFragment fragment, Spinner spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Spinner spinner = this.spinner;
        Dialog dialog = this.dialog;
        // Passes the captured spinner and dialog along with the clicked view; the handler receives
        // them in this order.
        UserHomeFragment$onViewCreated$2.onSpinnerDialogClick(fragment, spinner, dialog, view);
    }
}
