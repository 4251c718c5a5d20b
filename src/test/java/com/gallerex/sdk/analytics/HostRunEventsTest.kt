package com.gallerex.sdk.analytics

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.stubs.server.ReplacementServer
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A host that hands the SDK an event handler. */
class EventHandlingHost : ExampleHostActivity() {
    override fun configure(sdk: GalleRexSdk.Builder) {
        super.configure(sdk)
        // The handler is added after the base configuration. Events go to a static list, which the
        // test clears before each run.
        sdk.withEventHandler(true) { events += it }
    }

    companion object {
        /**
         * A companion list outlives the activity instance, so the test can read it after the SDK
         * activity is destroyed.
         */
        val events = mutableListOf<AnalyticsEvent?>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class HostRunEventsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun welcomeToCompleteReachesTheHostHandlerAndTheAnalyticsEndpoint() {
        // Port 0 lets the system pick a free port, and baseUrl carries the chosen one.
        val server = ReplacementServer(port = 0).start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            EventHandlingHost.events.clear()
            val driver = HostDriver(compose, server)
            val result = driver.run(EventHandlingHost::class.java, { putExtra(ExampleHostActivity.WORKFLOW, "welcome-complete") })
            assertTrue(result is Result.Success) // the driver destroys the finished SDK activity, as Android does
            // The host sees INTRO, COMPLETION_STAGE and SDK_CLOSED in that order. Only WELCOME and
            // COMPLETE are expected at the endpoint below.
            assertEquals(listOf(AnalyticsEvent.INTRO, AnalyticsEvent.COMPLETION_STAGE, AnalyticsEvent.SDK_CLOSED), EventHandlingHost.events)
            // Posting happens after the run returns. This polls until at least two events have
            // arrived.
            val posted = driver.await("two posted events") {
                server.snapshot()["analyticsEvents"]!!.jsonArray.map { it.jsonObject }.takeIf { it.size >= 2 }
            }
            println("posted: $posted")
            assertEquals(listOf("WELCOME", "COMPLETE"), posted.map { it["event"]!!.jsonPrimitive.content })
            // The run opens exactly one session. Every posted event must carry that session's
            // workflow id.
            val workflowId = server.snapshot()["sessions"]!!.jsonArray.single().jsonObject["workflowId"]!!.jsonPrimitive.content
            posted.forEach { event ->
                assertEquals(workflowId, event["workflowId"]!!.jsonPrimitive.content)
                val context = event["context"]!!.jsonObject
                assertEquals("Android", context["system"]!!.jsonObject["os"]!!.jsonPrimitive.content)
                assertTrue(context["device"]!!.jsonObject.containsKey("model"))
                assertTrue(context["screen"]!!.jsonObject.containsKey("orientation"))
                assertTrue(context.containsKey("systemLocale"))
            }
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }
}
