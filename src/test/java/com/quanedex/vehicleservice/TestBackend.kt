package com.quanedex.vehicleservice

import android.os.Looper
import android.os.SystemClock
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quanedex.stubs.server.BackendServer
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Properties

/**
 * Starts the stand-in backend on a free 127.0.0.1 port and points the app's settings at it.
 */
object TestBackend {
    /**
     * Registered drivers and users are tied to this admin ID.
     */
    const val ADMIN_ID = "648ad08ecc96ef17911bde36"
    const val ADMIN_EMAIL = "admin@quanedex.example"
    const val ADMIN_PASSWORD = "admin123"

    fun start(): BackendServer {
        // Material keeps the snackbar queue in a static; one left by an earlier test's destroyed
        // screen would hold back this test's snackbars.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        val settings = Properties().apply {
            // Port 0 lets the system pick a free port.
            setProperty("port", "0")
            // One admin as comma-separated fields: the login email and password, then the admin
            // ID.
            setProperty("admins", "$ADMIN_EMAIL,$ADMIN_PASSWORD,$ADMIN_ID,Fleet Admin,Quanedex Transport")
        }
        val server = BackendServer.start(settings)
        // The app reads its base URLs from these properties. They are set after start because the
        // port is known only then.
        System.setProperty("vehicleservice.api.url", server.baseUrl() + "api/")
        System.setProperty("vehicleservice.directions.url", server.baseUrl() + "maps/api/directions/json")
        return server
    }

    /** Calls the server's API as a tester would; returns the HTTP status and the JSON answer. */
    fun call(server: BackendServer, method: String, path: String, body: String? = null, token: String? = null): Pair<Int, JsonObject> {
        val request = Request.Builder().url(server.baseUrl() + "api/" + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }
            .build()
        OkHttpClient().newCall(request).execute().use {
            // The answer must be a JSON object; any other body throws.
            return it.code to JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    fun adminToken(server: BackendServer): String =
        call(server, "POST", "admin/login", """{"email":"$ADMIN_EMAIL","password":"$ADMIN_PASSWORD"}""").second["AccessToken"].asString

    /** Signs in through the server and stores the session as the sign-in screens do. */
    fun signIn(server: BackendServer, path: String, body: String, infoKey: String): JsonObject {
        val (code, login) = call(server, "POST", path, body)
        // Fails with the server's answer as the message.
        check(code == 200) { login.toString() }
        val info = login[infoKey].asJsonObject
        runBlocking {
            DataStoreManager(RuntimeEnvironment.getApplication()).run {
                saveAccessToken(login["AccessToken"].asString)
                saveRefreshToken(login["RefreshToken"].asString)
                savePersonID(info["_id"].asString)
                savePersonRole(info["role"].asString)
                // Each of these is stored only when the answer has that field.
                info["adminID"]?.let { saveCreatorAdminID(it.asString) }
                info["routeID"]?.let { saveRouteID(it.asString) }
                info["stoppageID"]?.let { saveStoppageID(it.asString) }
            }
        }
        return info
    }

    fun signInAdmin(server: BackendServer) =
        signIn(server, "admin/login", """{"email":"$ADMIN_EMAIL","password":"$ADMIN_PASSWORD"}""", "AdminInfo")

    fun registerUser(server: BackendServer, phone: String, password: String, approved: Boolean, name: String = "Rina Akter",
                     routeID: String? = null, stoppageID: String? = null) {
        val user = JsonObject().apply {
            addProperty("userName", name); addProperty("address", "12 Lake Road"); addProperty("adminApproval", approved)
            addProperty("adminID", ADMIN_ID); addProperty("employeeID", "E-" + phone.takeLast(4)); addProperty("phone", phone)
            addProperty("password", password); addProperty("role", "User"); addProperty("routeID", routeID); addProperty("stoppageID", stoppageID)
            addProperty("goingStatus", true)
        }
        // User registration sends no token, unlike driver registration below.
        check(call(server, "POST", "users/register", user.toString()).first == 200)
    }

    fun registerDriver(server: BackendServer, phone: String, password: String, name: String = "Karim Uddin", routeID: String? = null) {
        val driver = JsonObject().apply {
            addProperty("driverName", name); addProperty("address", "3 Station Road"); addProperty("adminID", ADMIN_ID)
            addProperty("employeeID", "D-" + phone.takeLast(4)); addProperty("phone", phone); addProperty("password", password)
            addProperty("role", "Driver"); addProperty("routeID", routeID)
        }
        check(call(server, "POST", "drivers/register", driver.toString(), adminToken(server)).first == 200)
    }
}

/**
 * Idles the main looper until the condition holds. Network answers arrive on other threads in real
 * time, and snackbars and animations need the looper's clock, so it gives up only when both have
 * run out.
 */
fun waitUntil(timeoutMillis: Long = 20000, condition: () -> Boolean) {
    // There are two deadlines: 20 s of wall time and 8 s of looper time. The wait goes on while
    // either remains.
    val end = System.currentTimeMillis() + timeoutMillis
    // Each pass advances the looper 20 ms, so 8 s of looper time takes about 400 passes.
    val clockEnd = SystemClock.uptimeMillis() + 8000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // The check runs after idling, so waitUntil { true } means exactly one 20 ms idle.
        if (condition()) return
        check(System.currentTimeMillis() < end || SystemClock.uptimeMillis() < clockEnd) { "condition not met in $timeoutMillis ms" }
        Thread.sleep(20)
    }
}

/**
 * Runs block while the Directions endpoint cannot be reached (a closed port); returns what the app
 * threw off the main thread meanwhile, which on a device would end the app.
 */
fun thrownWithDirectionsDown(block: () -> Unit): List<Throwable> {
    val thrown = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
    val handler = Thread.getDefaultUncaughtExceptionHandler()
    val url = System.getProperty("vehicleservice.directions.url")
    // Binds a free port and closes it, so nothing listens there and connections are refused.
    val port = java.net.ServerSocket(0).use { it.localPort }
    System.setProperty("vehicleservice.directions.url", "http://127.0.0.1:$port/maps/api/directions/json")
    // Collects the errors instead of letting them end the test run.
    Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
    try {
        block()
        // Gives the failing requests 500 ms to throw.
        val end = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > end }
    } finally {
        // Restored even when block fails, so later tests see the working directions URL.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        System.setProperty("vehicleservice.directions.url", url)
    }
    return thrown
}
