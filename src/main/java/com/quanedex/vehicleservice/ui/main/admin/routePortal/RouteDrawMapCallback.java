package com.quanedex.vehicleservice.ui.main.admin.routePortal;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

// Shared map callback; type selects which fragment draws the route.
public final class RouteDrawMapCallback implements OnMapReadyCallback {
    public final int type;
    public final Fragment fragment;
    public final List routePoints;
    public final List stoppages;
    public final LatLng latLng;

    /**
     * The lists are stored by reference, so later changes to them by the caller are visible when
     * the map becomes ready.
     */
    public RouteDrawMapCallback(Fragment fragment, ArrayList arrayList, ArrayList arrayList2, LatLng latLng, int i) {
        this.type = i;
        this.fragment = fragment;
        this.routePoints = arrayList;
        this.stoppages = arrayList2;
        this.latLng = latLng;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        int i = this.type;
        List list = this.stoppages;
        LatLng latLng = this.latLng;
        List list2 = this.routePoints;
        Fragment fragment = this.fragment;
        // Type 0 needs a CreateRouteFragment, any other value an EditRouteFragment; a mismatch
        // throws ClassCastException inside the map callback.
        switch (i) {
            case 0:
                CreateRouteFragment.setupRouteMarkers((CreateRouteFragment) fragment, list2, list, latLng, googleMap);
                return;
            default:
                EditRouteFragment.setupRouteMap((EditRouteFragment) fragment, list2, list, latLng, googleMap);
                return;
        }
    }
}
