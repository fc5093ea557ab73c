package com.quanedex.vehicleservice

import android.os.Looper
import com.quanedex.stubs.server.BackendServer
import org.robolectric.Shadows.shadowOf
import java.util.Properties

/**
 * Starts the stand-in backend on a free 127.0.0.1 port and points the app's settings at it.
 */
object TestBackend {
    const val ADMIN_ID = "648ad08ecc96ef17911bde36"
    const val ADMIN_EMAIL = "admin@quanedex.example"
    const val ADMIN_PASSWORD = "admin123"

    fun start(): BackendServer {
        val settings = Properties().apply {
            setProperty("port", "0")
            setProperty("admins", "$ADMIN_EMAIL,$ADMIN_PASSWORD,$ADMIN_ID,Fleet Admin,Quanedex Transport")
        }
        val server = BackendServer.start(settings)
        System.setProperty("vehicleservice.api.url", server.baseUrl() + "api/")
        System.setProperty("vehicleservice.directions.url", server.baseUrl() + "maps/api/directions/json")
        return server
    }
}

/** Idles the main looper until the condition holds (network answers arrive on other threads). */
fun waitUntil(timeoutMillis: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}
