package com.quanedex.vehicleservice.ui.main.driver.home;

import android.view.View;

// Shared view click listener; type selects the activity handler.
public final class DriverActivityClickListener implements View.OnClickListener {
    public final DriverActivity activity;
    public final int type;

    public DriverActivityClickListener(DriverActivity driverActivity, int i) {
        this.type = i;
        this.activity = driverActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        DriverActivity driverActivity = this.activity;
        // Only 0 is the action button; any other value opens the end-trip dialog.
        switch (i) {
            case 0:
                DriverActivity.onActionButtonClick(driverActivity, view);
                return;
            default:
                DriverActivity.onEndTripDialogClick(driverActivity, view);
                return;
        }
    }
}
