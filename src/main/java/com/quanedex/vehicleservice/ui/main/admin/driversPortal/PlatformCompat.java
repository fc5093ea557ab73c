/*
 * Static helpers, each wrapping one call that needs Android API level 26 or higher: notification
 * channel creation and setup, BitmapFactory option fields, a Canvas clip-out, a StrictMode check
 * and a java.time formatter. Callers must only reach these methods on such devices. The methods
 * share no state and can be called in any order.
 */
package com.quanedex.vehicleservice.ui.main.admin.driversPortal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.os.StrictMode;

import androidx.core.app.NotificationCompat;

import java.time.format.DateTimeFormatter;

public abstract class PlatformCompat {

    /**
     * Private visibility keeps the notification on the lock screen while hiding its sensitive
     * content there.
     */
    public static void hideChannelOnLockscreen(NotificationChannel c) {
        c.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * IMPORTANCE_NONE means posts to this channel are not shown to the user.
     */
    public static NotificationChannel createLocationChannel() {
        return new NotificationChannel(
                "Location channel id", "Background Service",
                NotificationManager.IMPORTANCE_NONE);
    }

    /**
     * Uses the same channel id as createAvailabilityChannel, so it returns that channel once it
     * has been registered and null before then.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager m) {
        return m.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setBlueLightColor(NotificationChannel c) {
        c.setLightColor(Color.BLUE);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clipCanvasOutRect(Canvas c, RectF r) {
        c.clipOutRect(r);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder b) {
        b.detectUnbufferedIo();
    }

    /**
     * The pattern gives a two-digit day, the full month name in the default locale and a
     * four-digit year.
     */
    public static DateTimeFormatter createDisplayDateFormatter() {
        return DateTimeFormatter.ofPattern(
                "dd MMMM yyyy"
        );
    }
}
