package com.quanedex.vehicleservice.ui.main.admin.driversPortal;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.quanedex.vehicleservice.models.Driver;
import com.quanedex.vehicleservice.models.User;
import com.quanedex.vehicleservice.ui.main.admin.usersPortal.UsersPortalFragment;

import java.io.Serializable;

/**
 * Listener for dialog button clicks in admin portals
 */
public final class PortalDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 routes to the driver delete handler; any other value routes to the user handler.
     */
    public final int action;
    public final Fragment fragment;
    public final Serializable item;

    /**
     * The fragment and item must match the action: a Driver with a DriversPortalFragment for 0, a
     * User with a UsersPortalFragment otherwise. A mismatch throws ClassCastException on click.
     */
    public PortalDialogClickListener(Fragment fragment, Serializable item, int action) {
        this.action = action;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                DriversPortalFragment.onDeleteConfirmed((DriversPortalFragment) fragment, (Driver) item, dialog, which);
                break;
            default:
                UsersPortalFragment.onDeleteConfirm((UsersPortalFragment) fragment, (User) item, dialog, which);
                break;
        }
    }
}
