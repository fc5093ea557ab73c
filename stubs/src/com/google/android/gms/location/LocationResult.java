/*
 * Stand-in for the fused location provider of play-services-location (it needs Google Play
 * services on the device, which no registry serves). Only the members the app calls; it hands on
 * to Android's LocationManager (GPS and network providers).
 */
package com.google.android.gms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(Collections.unmodifiableList(locations));
    }

    public Location getLastLocation() {
        return locations.isEmpty() ? null : locations.get(locations.size() - 1);
    }
}
