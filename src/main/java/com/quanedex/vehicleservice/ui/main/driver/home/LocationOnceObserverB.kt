package com.quanedex.vehicleservice.ui.main.driver.home

/**
 * Same one-shot flow as LocationOnceObserverA: a non-null latitude, then a non-null longitude,
 * then one createOnlineDriver call.
 */
class LocationOnceObserverB(private val activity: DriverActivity) : Function1<Double?, Unit> {
    override fun invoke(p1: Double?) {
        p1?.let {

            activity.currentLongitude.observe(activity) { currentLongitude1 ->
                currentLongitude1?.let { currentLongitude ->
                    activity.createOnlineDriver()
                    // Unregistering here stops repeated driver creation on later longitude or
                    // latitude updates.
                    activity.currentLongitude.removeObservers(activity)
                    activity.currentLatitude.removeObservers(activity)

                }
            }
        }
    }
}
