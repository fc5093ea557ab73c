package com.quanedex.vehicleservice.ui.main.admin.driversPortal;

import android.view.View;
import android.widget.Spinner;

import com.quanedex.vehicleservice.models.Driver;

import java.util.HashMap;
import java.util.Map;

/**
 * Listener for driver action clicks in the drivers portal
 */
public final class DriverActionClickListener implements View.OnClickListener {
    /**
     * The listener captures the spinner, map, driver and fragment at construction. A click
     * therefore acts on these objects even if the row is later rebound.
     */
    public final Spinner spinner;
    /**
     * The field is typed as Map, but the constructor accepts only a HashMap.
     */
    public final Map<String, String> driverMap;
    public final Driver driver;
    public final DriversPortalFragment fragment;

    public DriverActionClickListener(Spinner spinner, 
            HashMap<String, String> driverMap, 
            Driver driver, 
            DriversPortalFragment fragment) {
        this.spinner = spinner;
        this.driverMap = driverMap;
        this.driver = driver;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DriversPortalFragment.onUpdateClicked(spinner, driverMap, driver, fragment, v);
    }
}
