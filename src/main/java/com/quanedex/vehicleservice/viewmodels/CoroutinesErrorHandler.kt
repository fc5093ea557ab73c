package com.quanedex.vehicleservice.viewmodels

/**
 * Receives a request's exception message, on the main thread.
 */
interface CoroutinesErrorHandler {
    /**
     * message is never null; a fallback text stands in for a missing exception message.
     */
    fun onError(message: String)
}
