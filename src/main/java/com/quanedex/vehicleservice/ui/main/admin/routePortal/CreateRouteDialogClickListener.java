package com.quanedex.vehicleservice.ui.main.admin.routePortal;

import android.app.Dialog;
import android.view.View;

import com.google.android.gms.maps.MapView;

// Shared click listener for the add-stoppage dialog; type selects the handler.
public final class CreateRouteDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MapView mapView;
    public final CreateRouteFragment fragment;
    public final int type;

    /**
     * The argument order alone picks the handler: this overload builds a cancel listener (type 1),
     * the other a confirm listener (type 0). Swapping argument order silently swaps behaviour.
     */
    public CreateRouteDialogClickListener(Dialog dialog, MapView mapView, CreateRouteFragment createRouteFragment) {
        this.type = 1;
        this.dialog = dialog;
        this.mapView = mapView;
        this.fragment = createRouteFragment;
    }

    public CreateRouteDialogClickListener(CreateRouteFragment createRouteFragment, Dialog dialog, MapView mapView) {
        this.type = 0;
        this.fragment = createRouteFragment;
        this.dialog = dialog;
        this.mapView = mapView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        MapView mapView = this.mapView;
        Dialog dialog = this.dialog;
        CreateRouteFragment createRouteFragment = this.fragment;
        // Any type other than 0 reaches cancel, and both constructors only set 0 or 1.
        switch (i) {
            case 0:
                CreateRouteFragment.onAddStoppageDialogConfirm(dialog, mapView, createRouteFragment, view);
                return;
            default:
                CreateRouteFragment.onAddStoppageDialogCancel(dialog, mapView, createRouteFragment, view);
                return;
        }
    }
}
