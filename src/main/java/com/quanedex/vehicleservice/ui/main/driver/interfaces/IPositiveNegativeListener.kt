package com.quanedex.vehicleservice.ui.main.driver.interfaces

/**
 * The choices of a confirmation dialog; a dialog without a negative action needs only onPositive.
 */
interface IPositiveNegativeListener {
    fun onPositive()

    /**
     * By default the negative choice does nothing.
     */
    fun onNegative() {}
}
