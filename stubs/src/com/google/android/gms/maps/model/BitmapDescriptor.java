/*
 * Stand-in for the Google Maps SDK (play-services-maps needs Google Play services on the device,
 * which no registry serves). Only the members the app calls. The map draws nothing: it keeps the
 * markers, polylines and camera that the app sets, so a test or a run can read them.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon: a default marker of a hue, a drawable resource or a bitmap. */
public final class BitmapDescriptor {
    public final Float hue;
    public final int resourceId;
    public final Bitmap bitmap;

    BitmapDescriptor(Float hue, int resourceId, Bitmap bitmap) {
        this.hue = hue;
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
