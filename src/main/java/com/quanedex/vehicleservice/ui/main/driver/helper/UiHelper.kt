/*
 * Holds no state: each check queries an Android system service or Google Play services anew and
 * returns a Boolean, so a caller can re-check after the user changes settings. It also builds the
 * location request that LocationService uses and a two-button confirmation dialog that reports to
 * IPositiveNegativeListener.
 */
package com.quanedex.vehicleservice.ui.main.driver.helper

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.quanedex.vehicleservice.ui.main.driver.interfaces.IPositiveNegativeListener

class UiHelper {

    /**
     * False when there is no active network or no capabilities for it. True only for Wi-Fi,
     * cellular or Ethernet transport, without checking that the network reaches the internet.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork ?: return false)
            ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /** True when the GPS or the network location provider is on. */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Checks fine location only: a grant of coarse location alone returns false.
     */
    fun isHaveLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Any result other than SUCCESS, such as an update being required, counts as unavailable.
     */
    fun isPlayServicesAvailable(context: Context): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** True when the GPS or the network location provider is on; otherwise its callers ask to turn it on. */
    fun isLocationProviderEnabled(context: Context): Boolean = isLocationEnabled(context)

    fun getLocationRequest(): LocationRequest = LocationRequest.create()
        .setInterval(10000)
        .setFastestInterval(5000)
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

    fun showPositiveDialogWithListener(
        context: Context,
        title: String,
        message: String,
        onPositiveButtonClick: IPositiveNegativeListener,
        positiveText: String,
        isFinishOnOutsideTouch: Boolean
    ) {
        // onNegative defaults to doing nothing. Dismissing the dialog by back, or by an outside
        // touch when allowed, calls neither method.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositiveButtonClick.onPositive() }
            .setNegativeButton("Cancel") { _, _ -> onPositiveButtonClick.onNegative() }
            .create()
            .apply { setCanceledOnTouchOutside(isFinishOnOutsideTouch) }
            .show()
    }
}
