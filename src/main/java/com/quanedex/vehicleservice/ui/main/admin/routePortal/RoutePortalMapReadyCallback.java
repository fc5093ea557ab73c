package com.quanedex.vehicleservice.ui.main.admin.routePortal;

import com.quanedex.vehicleservice.ui.main.driver.home.DriverActivity;
import com.quanedex.vehicleservice.ui.main.user.home.UserHomeFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

// Shared map callback; type selects the owner class the map is handed to.
public final class RoutePortalMapReadyCallback implements OnMapReadyCallback {
    public final int type;
    public final Object target;

    public RoutePortalMapReadyCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        int i = this.type;
        Object obj = this.target;
        // The target is cast to the class matching type, so a mismatched pair throws
        // ClassCastException when the map arrives. Any value above 1 other than 2 lands in the
        // UserHomeFragment branch.
        switch (i) {
            case 0:
                CreateRouteFragment.onMapReady((CreateRouteFragment) obj, googleMap);
                return;
            case 1:
                EditRouteFragment.setGoogleMap((EditRouteFragment) obj, googleMap);
                return;
            case 2:
                DriverActivity.onMapReady((DriverActivity) obj, googleMap);
                return;
            default:
                UserHomeFragment.onMapReady((UserHomeFragment) obj, googleMap);
                return;
        }
    }
}
