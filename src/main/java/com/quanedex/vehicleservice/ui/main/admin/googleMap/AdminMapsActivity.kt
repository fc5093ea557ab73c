/*
 * Plots online drivers on a map once the map is ready. onMapReady sets up two LiveData observers
 * and then requests the stored person ID. The first non-null ID starts a single request for that
 * admin's online drivers, and each successful response redraws all markers and sets the window
 * title to the driver count. Failures are shown as toasts.
 */
package com.quanedex.vehicleservice.ui.main.admin.googleMap

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.quanedex.vehicleservice.R
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.ui.main.driver.helper.GoogleMapHelper
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import com.quanedex.vehicleservice.viewmodels.DataStoreViewModel
import com.quanedex.vehicleservice.viewmodels.DriverViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a marker, titled with the driver's name, for each online driver of the signed-in admin.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class AdminMapsActivity : Hilt_AdminMapsActivity(), OnMapReadyCallback {

    private val dataStoreViewModel: DataStoreViewModel by viewModels()
    private val driverViewModel: DriverViewModel by viewModels()
    private val googleMapHelper = GoogleMapHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain a SupportMapFragment under R.id.map; otherwise the cast that
        // follows throws.
        setContentView(R.layout.activity_admin_maps)
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        dataStoreViewModel.personID.observe(this) { adminId ->
            if (adminId != null) {
                // Removing the observer right after the first non-null ID means later ID emissions
                // do not start further driver requests.
                dataStoreViewModel.personID.removeObservers(this)
                driverViewModel.getAllOnlineDriverList(adminId, object : CoroutinesErrorHandler {
                    override fun onError(message: String) {
                        Toast.makeText(this@AdminMapsActivity, "Error! $message", Toast.LENGTH_LONG).show()
                    }
                })
            }
        }
        driverViewModel.onlineDriverListInfoResponse.observe(this) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // Clearing first stops markers from earlier responses piling up; an empty list
                    // leaves a bare map and a title count of 0.
                    googleMap.clear()
                    response.data.onlineDriverList.forEach { driver ->
                        val position = LatLng(driver.currentLatitude.toDouble(), driver.currentLongitude.toDouble())
                        googleMap.addMarker(googleMapHelper.getDriverMarkerOptions(position).title(driver.driverName))
                        // The camera is moved for every driver in turn at zoom 12, so it ends on
                        // the last driver in the list.
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))
                    }
                    title = getString(R.string.total_online_drivers, response.data.onlineDriverList.size)
                }
                is ApiResponse.Failure -> Toast.makeText(this, response.errorMessage, Toast.LENGTH_LONG).show()
                ApiResponse.Loading -> {}
            }
        }
        // Called after both observers are registered, so the ID and the driver list that follow
        // flow into them.
        dataStoreViewModel.getPersonID()
    }
}
