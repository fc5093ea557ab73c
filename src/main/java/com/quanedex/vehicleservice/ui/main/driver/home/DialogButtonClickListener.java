package com.quanedex.vehicleservice.ui.main.driver.home;

import android.app.Dialog;
import android.view.View;

import com.quanedex.vehicleservice.ui.main.user.home.UserHomeFragment$onViewCreated$2;

// Shared dialog button listener; type selects the handler and its owner.
public final class DialogButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int type;

    public DialogButtonClickListener(Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Dialog dialog = this.dialog;
        // Types 2 and default both route to the user-home handlers, confirm and cancel
        // respectively; any value above 2 means cancel.
        switch (i) {
            case 0:
                DriverActivity.onCancelConfirmationClick(dialog, view);
                return;
            case 1:
                ProfileDialogFragment.onDialogCloseClick(dialog, view);
                return;
            case 2:
                UserHomeFragment$onViewCreated$2.onDialogConfirmClick(dialog, view);
                return;
            default:
                UserHomeFragment$onViewCreated$2.onDialogCancelClick(dialog, view);
                return;
        }
    }
}
