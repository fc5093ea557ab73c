package com.quanedex.vehicleservice.ui.main.driver.home

/**
 * Same one-shot flow as BackgroundLocationOnceObserver: a non-null latitude, then a non-null
 * longitude, then one createOnlineDriver call.
 */
class FineLocationOnceObserver(private val activity: DriverActivity) : Function1<Double?, Unit> {
    /**
     * Meant to observe currentLatitude. A null latitude is ignored and the observer keeps waiting.
     */
    override fun invoke(latitude: Double?) {
        latitude?.let {

            activity.currentLongitude.observe(activity) { longitude ->
                longitude?.let {
                    activity.createOnlineDriver()
                    // Unregistering here stops repeated driver creation on later longitude or
                    // latitude updates.
                    activity.currentLongitude.removeObservers(activity)
                    // This also removes the latitude observer itself.
                    activity.currentLatitude.removeObservers(activity)

                }
            }
        }
    }
}
