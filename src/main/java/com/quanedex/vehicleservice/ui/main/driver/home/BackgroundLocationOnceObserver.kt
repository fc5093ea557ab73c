/*
 * Creates the online driver once both coordinates are known: after a non-null latitude, it
 * observes the longitude, and on the first non-null longitude it creates the driver and removes
 * the activity's observers from both coordinates.
 */
package com.quanedex.vehicleservice.ui.main.driver.home

class BackgroundLocationOnceObserver(private val activity: DriverActivity) : Function1<Double?, Unit> {
    override fun invoke(latitude: Double?) {
        latitude?.let {

            activity.currentLongitude.observe(activity) { longitude ->
                longitude?.let {
                    activity.createOnlineDriver()
                    activity.currentLongitude.removeObservers(activity)
                    activity.currentLatitude.removeObservers(activity)


                }
            }
        }
    }
}
