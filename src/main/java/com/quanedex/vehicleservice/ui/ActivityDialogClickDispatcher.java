package com.quanedex.vehicleservice.ui;

import android.content.DialogInterface;

import com.quanedex.vehicleservice.ui.main.admin.AdminActivity;
import com.quanedex.vehicleservice.ui.main.admin.routePortal.EditRouteFragment;
import com.quanedex.vehicleservice.ui.main.user.UserActivity;

/**
 * target must match the type cast for its caseId. A mismatched pair fails with ClassCastException
 * only when the button is clicked.
 */
public final class ActivityDialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object target;

    public ActivityDialogClickDispatcher(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.caseId;
        Object obj = this.target;
        // Any id from 3 upward is treated as a UserActivity exit.
        switch (i2) {
            case 0:
                MainActivity.onExitConfirmed((MainActivity) obj, dialogInterface, i);
                return;
            case 1:
                AdminActivity.onExitConfirmed((AdminActivity) obj, dialogInterface, i);
                return;
            case 2:
                EditRouteFragment.confirmDeleteRoute((EditRouteFragment) obj, dialogInterface, i);
                return;
            default:
                UserActivity.confirmExit((UserActivity) obj, dialogInterface, i);
                return;
        }
    }
}
