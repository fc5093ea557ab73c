package com.quanedex.vehicleservice.ui;

import android.content.DialogInterface;

import com.quanedex.vehicleservice.ui.main.admin.home.AdminHomeFragment;
import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity;
import com.quanedex.vehicleservice.ui.main.user.home.UserHomeFragment;

/**
 * One listener class serves several dialogs, selected by caseId. Each case forwards to a static
 * handler that takes no owner object.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int caseId;

    public DialogClickDispatcher(int i) {
        this.caseId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Ids 0 to 5 are explicit. Any other id, including a negative one, falls to the
        // UserHomeFragment handler, so a new case must get its own number below the default.
        switch (this.caseId) {
            case 0:
                InitialFragment.dismissAlert(dialogInterface, i);
                return;
            case 1:
                AdminHomeFragment.dismissNoInternetDialog(dialogInterface, i);
                return;
            case 2:
                DriverActivity.dismissNoInternetDialog(dialogInterface, i);
                return;
            case 3:
                DriverActivity.cancelEndTripDialog(dialogInterface, i);
                return;
            case 4:
                DriverActivity.cancelStartTripDialog(dialogInterface, i);
                return;
            case 5:
                DriverActivity.cancelFallbackStartDialog(dialogInterface, i);
                return;
            default:
                UserHomeFragment.onDialogButtonClicked(dialogInterface, i);
                return;
        }
    }
}
