package com.gallerex.sdk.analytics

import com.gallerex.sdk.analytics.core.EventSender
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.analytics.service.AnalyticsService
import com.gallerex.sdk.data.local.AuthorizationStore
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.di.HttpClientConfigurer
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.stubs.server.ReplacementServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventApiThrottleTest {
    @Test
    fun taskStampIsKeptForThirtyMinutesAndEventsCarryContextAndElapsedTime() = runBlocking {
        val server = ReplacementServer().start()
        // flowIds and eventSender are shared statics. The original is kept here and restored in
        // finally.
        val ids = BaseViewModel.flowIds
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            val store = AuthorizationStore().apply {
                saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
            }
            BaseViewModel.eventSender = EventSender(AnalyticsService(HttpClient(Android.create(), HttpClientConfigurer), store))
            // Every event posted below carries workflow "wf-1" and task "task-1".
            BaseViewModel.flowIds = { "wf-1" to "task-1" }
            val minute = 60_000L
            // A stamp 29 minutes old is inside the 30-minute window, so it is kept. The event then
            // reports at least 29 minutes elapsed.
            EventThrottle.lastSentTimes["task-1"] = System.currentTimeMillis() - 29 * minute
            assertTrue(BaseViewModel.postEvent("NFC_COMPLETED")!!.isSuccess)
            // A stamp 31 minutes old is past the window, so the task is restamped. The elapsed
            // time starts again from near zero.
            EventThrottle.lastSentTimes["task-1"] = System.currentTimeMillis() - 31 * minute
            assertTrue(BaseViewModel.postEvent("NFC_CANCELLED")!!.isSuccess)
            // Takes the first two posted events in the order they were posted.
            val (kept, restamped) = server.snapshot()["analyticsEvents"]!!.jsonArray.map { it.jsonObject }
            // A missing metrics field reads as 0. The first assertion then fails instead of
            // throwing here.
            fun elapsed(e: kotlinx.serialization.json.JsonObject) =
                e["metrics"]?.jsonObject?.get("taskElapsedTimeMilliseconds")?.jsonPrimitive?.long ?: 0L
            assertTrue(elapsed(kept) >= 29 * minute)
            assertTrue(elapsed(restamped) < minute)
            assertEquals("task-1", kept["workflowTaskId"]!!.jsonPrimitive.content)
            val context = kept["context"]!!.jsonObject
            assertEquals("Android", context["system"]!!.jsonObject["os"]!!.jsonPrimitive.content)
            assertTrue(context["device"]!!.jsonObject.containsKey("model"))
            assertTrue(context["screen"]!!.jsonObject.containsKey("orientation"))
            assertTrue(context.containsKey("systemLocale"))
        } finally {
            server.stop()
            BaseViewModel.flowIds = ids
            BaseViewModel.eventSender = null
            System.clearProperty("gallerex.backend.url")
        }
    }
}
