package com.quanedex.vehicleservice.ui.main.driver.home;

import android.content.DialogInterface;

// Shared dialog button listener; type selects the activity handler.
public final class DriverDialogClickListener implements DialogInterface.OnClickListener {
    public final DriverActivity activity;
    public final int type;

    public DriverDialogClickListener(DriverActivity driverActivity, int i) {
        this.type = i;
        this.activity = driverActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        DriverActivity driverActivity = this.activity;
        // Types 0 to 4 are explicit; 5 or any other value requests fine location, so an unknown
        // type does not fail but triggers a permission path.
        switch (i2) {
            case 0:
                DriverActivity.onConfirmEndTrip(driverActivity, dialogInterface, i);
                return;
            case 1:
                DriverActivity.onExitAppConfirmed(driverActivity, dialogInterface, i);
                return;
            case 2:
                DriverActivity.onRequestBackgroundLocation(driverActivity, dialogInterface, i);
                return;
            case 3:
                DriverActivity.onStartTripFromBackgroundDialog(driverActivity, dialogInterface, i);
                return;
            case 4:
                DriverActivity.onStartTripFromDialog(driverActivity, dialogInterface, i);
                return;
            default:
                DriverActivity.onRequestFineLocation(driverActivity, dialogInterface, i);
                return;
        }
    }
}
