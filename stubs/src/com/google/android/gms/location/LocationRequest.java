/*
 * Stand-in for the fused location provider of play-services-location (it needs Google Play
 * services on the device, which no registry serves). Only the members the app calls; it hands on
 * to Android's LocationManager (GPS and network providers).
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private long fastestInterval = 10000;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        // Ignored here; only the fastest interval takes effect.
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }
}
