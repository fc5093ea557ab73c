/*
 * Observes the online-driver lookup and keeps the fragment's driver state and labels in step with
 * it. Success stores the driver's name and coordinates and marks the driver online. When both
 * coordinates are present, it also places a marker, moves the driver marker and, if the user's
 * stoppage is known, refreshes distance and time. Failure marks the driver offline, clears the
 * coordinates and resets the three labels, and loading changes nothing.
 */
package com.quanedex.vehicleservice.ui.main.user.home

import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.models.OnlineDriverInfoResponse
import com.google.android.gms.maps.model.LatLng

/**
 * Handles the response with the online driver's information
 */
class OnlineDriverResponseHandler(private val fragment: UserHomeFragment) : (ApiResponse<OnlineDriverInfoResponse>) -> Unit {
    override fun invoke(response: ApiResponse<OnlineDriverInfoResponse>) {
        when (response) {
            is ApiResponse.Success -> {
                // driverOnline is still false only on the first success after being offline, so
                // the route points are loaded once then and kept on later successes, because the
                // flag is set to true below; a null point list stores null.
                if (!fragment.driverOnline)
                    fragment.driverLocationList.value = response.data.onlineDriver.locationPointsList?.toMutableList()

                fragment.onlineDriverName = response.data.onlineDriver.driverName.toString()
                fragment.binding.driverStatus.text = "Driver Status: Online"
                fragment.driversCurrentLatitude = response.data.onlineDriver.currentLatitude
                fragment.driversCurrentLongitude = response.data.onlineDriver.currentLongitude
                fragment.driverOnline = true

                if (fragment.driversCurrentLatitude != null && fragment.driversCurrentLongitude != null) {
                    fragment.googleMap.addMarker(fragment.googleMapHelper.getPathMarkerOptions(
                        LatLng(
                            fragment.driversCurrentLatitude!!.toDouble(),
                            fragment.driversCurrentLongitude!!.toDouble()
                        )
                    ))
                    fragment.showOrAnimateMarker(
                        LatLng(
                            fragment.driversCurrentLatitude!!.toDouble(),
                            fragment.driversCurrentLongitude!!.toDouble()
                        )
                    )

                    if (fragment.userStoppageLatitude != null && fragment.userStoppageLongitude != null) {
                        fragment.setRemainingDistanceAndTime()
                    }
                }
            }

            is ApiResponse.Loading -> {
            }
            is ApiResponse.Failure -> {
                // The labels drop their values but keep their captions.
                fragment.binding.driverStatus.text = "Driver Status: Offline"
                fragment.binding.arrivalTime.text = "Arrival Time:"
                fragment.binding.remainingDistance.text = "Distance From Your Stoppage:"
                fragment.driversCurrentLatitude = null
                fragment.driversCurrentLongitude = null
                fragment.driverOnline = false
            }
        }
    }
}
