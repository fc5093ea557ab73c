package com.quanedex.vehicleservice.ui;

import android.content.DialogInterface;

import com.quanedex.vehicleservice.ui.main.admin.home.AdminHomeFragment;
import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity;
import com.quanedex.vehicleservice.ui.main.user.home.UserHomeFragment;

/**
 * One dismiss listener class, selected by caseId. Ids 0 to 2 are explicit and every other value
 * goes to the UserHomeFragment handler.
 */
public final class DialogDismissDispatcher implements DialogInterface.OnDismissListener {
    public final int caseId;

    public DialogDismissDispatcher(int i) {
        this.caseId = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // These ids are independent of DialogClickDispatcher's, even though cases 0 to 2 map to
        // the same screens.
        switch (this.caseId) {
            case 0:
                InitialFragment.onAlertDismissed(dialogInterface);
                return;
            case 1:
                AdminHomeFragment.onNoInternetDismissed(dialogInterface);
                return;
            case 2:
                DriverActivity.doNothingOnDismiss(dialogInterface);
                return;
            default:
                UserHomeFragment.onDialogDismissed(dialogInterface);
                return;
        }
    }
}
