/*
 * Stand-in for the Google Maps SDK (play-services-maps needs Google Play services on the device,
 * which no registry serves). Only the members the app calls. The map draws nothing: it keeps the
 * markers, polylines and camera that the app sets, so a test or a run can read them.
 */
package com.google.android.gms.maps.model;

/** A marker icon; the stand-in map draws none. */
public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
