package com.quanedex.vehicleservice.ui.main.admin.routePortal;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.maps.MapView;

// Shared click listener for the add-stoppage dialog; type selects the handler.
public final class EditRouteDialogClickListener implements View.OnClickListener {
    public final EditRouteFragment fragment;
    public final Dialog dialog;
    public final MapView mapView;
    public final int type;

    /**
     * Here the fragment-first overload is confirm (type 0) and dialog-first is cancel (type 1),
     * the same pairing as the create-route listener.
     */
    public EditRouteDialogClickListener(EditRouteFragment editRouteFragment, Dialog dialog, MapView mapView) {
        this.type = 0;
        this.fragment = editRouteFragment;
        this.dialog = dialog;
        this.mapView = mapView;
    }

    public EditRouteDialogClickListener(Dialog dialog, MapView mapView, EditRouteFragment editRouteFragment) {
        this.type = 1;
        this.dialog = dialog;
        this.mapView = mapView;
        this.fragment = editRouteFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        EditRouteFragment editRouteFragment = this.fragment;
        MapView mapView = this.mapView;
        Dialog dialog = this.dialog;
        // Any type other than 0 reaches cancel, and both constructors only set 0 or 1.
        switch (i) {
            case 0:
                EditRouteFragment.onAddStoppageDialogConfirm(dialog, mapView, editRouteFragment, view);
                return;
            default:
                EditRouteFragment.onAddStoppageDialogCancel(dialog, mapView, editRouteFragment, view);
                return;
        }
    }
}
