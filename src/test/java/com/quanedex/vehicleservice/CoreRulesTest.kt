/*
 * Checks three shared rules outside any screen. First, how apiRequestFlow maps a success, an HTTP
 * error and a thrown IOException to ApiResponse values. Second, that BaseViewModel.baseRequest
 * hands a stream failure to the error handler on the main thread. Third, that AuthAuthenticator,
 * given a 401 with a fresh DataStoreManager, returns null and starts MainActivity.
 */
package com.quanedex.vehicleservice

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.quanedex.vehicleservice.common.utils.ApiResponse
import com.quanedex.vehicleservice.common.utils.AuthAuthenticator
import com.quanedex.vehicleservice.common.utils.DataStoreManager
import com.quanedex.vehicleservice.ui.MainActivity
import com.quanedex.vehicleservice.common.utils.apiRequestFlow
import com.quanedex.vehicleservice.viewmodels.BaseViewModel
import com.quanedex.vehicleservice.viewmodels.CoroutinesErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    @Test
    fun apiRequestFlowTurnsEachOutcomeIntoAnApiResponse() = runBlocking {
        // Loading is emitted before the outcome, so the failure cases below read index 1.
        assertEquals(listOf(ApiResponse.Loading, ApiResponse.Success("ok")),
            apiRequestFlow { Response.success("ok") }.toList())

        val body = """{"title":"Forbidden","code":403,"message":"Driver is already online"}"""
            .toResponseBody("application/json".toMediaType())
        // The Failure takes its message and code from the JSON error body, here 403 with its
        // message field.
        assertEquals(ApiResponse.Failure<String>("Driver is already online", 403),
            apiRequestFlow<String> { Response.error(403, body) }.toList()[1])

        // A thrown IOException becomes a Failure that carries the exception message and the code
        // 400.
        assertEquals(ApiResponse.Failure<String>("connection refused", 400),
            apiRequestFlow<String> { throw IOException("connection refused") }.toList()[1])
    }

    /**
     * Exposes the protected baseRequest with its own LiveData target, so a test can feed it any
     * Flow.
     */
    class ProbeViewModel : BaseViewModel() {
        val result = MutableLiveData<String>()
        fun request(handler: CoroutinesErrorHandler, source: () -> Flow<String>) = baseRequest(result, handler, source)
    }

    @Test
    fun baseRequestHandsAFailureToOnErrorOnTheMainThread() {
        val calls = mutableListOf<Pair<String, Boolean>>()
        ProbeViewModel().request(object : CoroutinesErrorHandler {
            override fun onError(message: String) {
                calls += message to (Looper.myLooper() == Looper.getMainLooper())
            }
        }) { flow { throw IllegalStateException("broken stream") } }
        // Polls up to 50 times, 20 ms apart, idling the main looper each time, because onError is
        // expected to arrive on that looper and the looper only runs when idled.
        for (i in 0 until 50) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            if (calls.isNotEmpty()) break
        }
        // Expects exactly one call, carrying the exception's message and made on the main thread.
        assertEquals(listOf("broken stream" to true), calls)
    }

    @Test
    fun aRefusedCallWithNobodySignedInGoesBackToTheRolePickerWithoutARefresh() {
        val app = RuntimeEnvironment.getApplication()
        val request = Request.Builder().url("http://127.0.0.1/api/admin/x").build()
        val refused = okhttp3.Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // With no route, a 401 response and nothing stored, authenticate returns null, which under
        // OkHttp's Authenticator contract means the request is not retried.
        assertNull(AuthAuthenticator(app, DataStoreManager(app)).authenticate(null, refused))
        // Instead of refreshing, the authenticator sends the user back to MainActivity through the
        // application context.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
