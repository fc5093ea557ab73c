package com.quanedex.vehicleservice.ui.main.admin.routePortal;

import android.os.Handler;

import androidx.fragment.app.Fragment;

// Shared background task; type selects which fragment fetches the directions.
public final class RouteLoadRunnable implements Runnable {
    public final String url;
    public final Fragment fragment;
    public final Handler handler;
    public final int type;

    public RouteLoadRunnable(String str, Fragment fragment, Handler handler, int i) {
        this.type = i;
        this.url = str;
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        String str = this.url;
        Handler handler = this.handler;
        Fragment fragment = this.fragment;
        // Runs off the main thread when posted to an executor; the handler is passed through so
        // the fragment can post results back. The fragment must be the class matching type or the
        // cast throws.
        switch (i) {
            case 0:
                CreateRouteFragment.fetchDirections(str, (CreateRouteFragment) fragment, handler);
                return;
            default:
                EditRouteFragment.fetchDirections(str, (EditRouteFragment) fragment, handler);
                return;
        }
    }
}
