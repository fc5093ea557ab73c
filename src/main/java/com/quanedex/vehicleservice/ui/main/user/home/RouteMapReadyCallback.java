package com.quanedex.vehicleservice.ui.main.user.home;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Map-ready callback that keeps the route points and markers until the map is available.
 */
public final class RouteMapReadyCallback implements OnMapReadyCallback {
    public final UserHomeFragment fragment;

    public final List markers;

    public final List points;

    /**
     * The lists are stored as given, so later changes by the caller are seen when the map becomes
     * ready.
     */
    public RouteMapReadyCallback(UserHomeFragment fragment, ArrayList routePoints, ArrayList markers) {
        this.fragment = fragment;
        this.points = routePoints;
        this.markers = markers;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        List points = this.points;
        List markers = this.markers;
        // Runs only once the map has loaded; the points come before the markers in this call.
        UserHomeFragment$showDriverRoute$2$1.onRouteMapReady(fragment, points, markers, googleMap);
    }
}
