/*
 * Stand-in for the Places SDK's initialisation (com.google.android.libraries.places is not served
 * by any registry here). The app only initialises it; it records that it was.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static volatile boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
