/*
 * Stand-in for play-services-base's availability check (the real one looks for the Google Play
 * services app, which no registry serves). The Maps and location stand-ins in stubs/ are what
 * the app uses instead, and they are always present: it answers ConnectionResult.SUCCESS.
 */
package com.google.android.gms.common;

import android.content.Context;

public final class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS, even without Play services.
        return ConnectionResult.SUCCESS;
    }
}
