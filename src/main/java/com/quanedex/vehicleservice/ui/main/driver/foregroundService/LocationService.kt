/*
 * onStartCommand stores the driver and admin ids from the intent, registers the notification
 * channel, goes foreground and subscribes locationCallback. Every fix then reads those ids from
 * the fields. Fixes arrive on the main looper, are broadcast locally at once and are uploaded on
 * scope's IO threads. onDestroy removes the subscription and cancels scope.
 */
package com.quanedex.vehicleservice.ui.main.driver.foregroundService

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.quanedex.vehicleservice.models.LocationPoints
import com.quanedex.vehicleservice.models.OnlineDriver
import com.quanedex.vehicleservice.service.main.MainApiService
import com.quanedex.vehicleservice.ui.main.admin.driversPortal.PlatformCompat
import com.quanedex.vehicleservice.ui.main.driver.helper.UiHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Runs while the driver is on a trip: follows the device's location in the foreground, hands each
 * fix to DriverActivity ("ACTION_LOCATION_UPDATE" with "EXTRA_LOCATION") and moves the online
 * driver on the server.
 */
@AndroidEntryPoint(Service::class)
class LocationService : Hilt_LocationService() {

    @Inject
    lateinit var mainApiService: MainApiService

    private lateinit var locationProviderClient: FusedLocationProviderClient
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope. The scope is cancelled in
     * onDestroy, which also stops any uploads still running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var driverId: String? = null
    private var adminId: String? = null

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result without a location is dropped: there is no broadcast and no upload.
            val location = result.lastLocation ?: return
            LocalBroadcastManager.getInstance(this@LocationService)
                .sendBroadcast(Intent("ACTION_LOCATION_UPDATE").putExtra("EXTRA_LOCATION", location))
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            // Each upload carries only the current point, as a one-element list, with status
            // Online.
            val onlineDriver = OnlineDriver(
                adminID = adminId.toString(),
                currentLatitude = latitude,
                currentLongitude = longitude,
                driverID = driverId.toString(),
                locationPointsList = listOf(LocationPoints(latitude, longitude)),
                status = "Online"
            )
            // runCatching drops any failure of the call. There is no retry; the next fix sends a
            // new update.
            scope.launch { runCatching { mainApiService.updateOnlineDriver(onlineDriver) } }
        }
    }

    /**
     * There is no binder, so the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        driverId = intent?.getStringExtra("driverid")
        adminId = intent?.getStringExtra("adminid")

        val channel = PlatformCompat.createLocationChannel()
        PlatformCompat.setBlueLightColor(channel)
        PlatformCompat.hideChannelOnLockscreen(channel)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        val notification = NotificationCompat.Builder(this, channel.id)
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setContentTitle("Sharing your location")
            .setContentText("Your trip is on; users of the route see where you are.")
            .setOngoing(true)
            .build()
        // The service goes foreground before subscribing. A service started with
        // startForegroundService must call this within a few seconds.
        startForeground(NOTIFICATION_ID, notification)

        locationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        // UiHelper's request asks for a fix about every 10 s, no faster than every 5 s, at high
        // accuracy. The main looper makes the callback run on the main thread.
        locationProviderClient.requestLocationUpdates(UiHelper().getLocationRequest(), locationCallback, Looper.getMainLooper())
        // START_STICKY lets the system recreate the service after it is killed, calling
        // onStartCommand with a null intent, so both ids are then null.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against onDestroy running before onStartCommand has set the client.
        if (::locationProviderClient.isInitialized) locationProviderClient.removeLocationUpdates(locationCallback)
        scope.cancel()
    }

    companion object {
        private const val NOTIFICATION_ID = 1001
    }
}
