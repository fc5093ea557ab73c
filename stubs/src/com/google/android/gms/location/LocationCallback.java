/*
 * Stand-in for the fused location provider of play-services-location (it needs Google Play
 * services on the device, which no registry serves). Only the members the app calls; it hands on
 * to Android's LocationManager (GPS and network providers).
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
