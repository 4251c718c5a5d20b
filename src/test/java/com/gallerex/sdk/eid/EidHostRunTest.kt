package com.gallerex.sdk.eid

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.presentation.eid.EidAuthActivity
import com.gallerex.sdk.stubs.server.ReplacementServer
import com.gallerex.sdk.stubs.server.str
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.connectivity.ConnectionBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The eID stage from the example host: a Finnish Trust Network sign-in through the link gateway and the
 * auth activity (the test plays the browser), and an Aadhaar OTP (a wrong code refused, then the code the server
 * generated); each run's code goes with the eID task's step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [HostDriver.UnrootedDevice::class, EidHostRunTest.PlainHttpDiscovery::class],
    instrumentedPackages = ["com.scottyab.rootbeer", "net.openid.appauth"],
)
class EidHostRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** AppAuth fetches discovery over https only; the replacement server speaks plain http. */
    @Implements(AuthorizationServiceConfiguration::class)
    class PlainHttpDiscovery {
        companion object {
            @JvmStatic
            @Implementation
            fun fetchFromIssuer(issuer: Uri, callback: AuthorizationServiceConfiguration.RetrieveConfigurationCallback) =
                AuthorizationServiceConfiguration.fetchFromIssuer(issuer, callback, ConnectionBuilder {
                    // Opens whatever scheme the issuer URL has, so discovery also works over the
                    // server's http.
                    URL(it.toString()).openConnection() as HttpURLConnection
                })
        }
    }

    /**
     * Each host picks a workflow template; the driver launches the host by its class.
     */
    open class EidHost(private val template: String) : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) {
            sdk.withWorkflowTemplateId(template)
        }
    }
    class FtnHost : EidHost("eid-complete")
    class AadhaarHost : EidHost("aadhaar-complete")

    @Test
    fun ftnSignIn() {
        /**
         * Port 0 lets the system pick a free port; baseUrl is read after start.
         */
        val server = ReplacementServer(port = 0).start()
        run(server, FtnHost::class.java) { shown ->
            if ("Finnish Trust Network" !in shown) {
                if (compose.onAllNodes(hasTestTag(HostDriver.MAIN_BUTTON)).fetchSemanticsNodes().isNotEmpty()) clickMain()
                return@run
            }
            click("Finnish Trust Network")
            // The SDK starts EidAuthActivity for a result; the test builds that activity from the
            // same intent.
            val request = await("the auth activity") { shadowOf(sdk).nextStartedActivityForResult }
            val auth = Robolectric.buildActivity(EidAuthActivity::class.java, request.intent).setup()
            val browser = await("the browser") {
                // Drains started activities up to the ACTION_VIEW one that opens the authorize
                // URL.
                generateSequence { shadowOf(auth.get()).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
            }
            // Redirects are not followed, so the Location header holds the app redirect. It is
            // handed to the auth activity as a new intent, the way a browser would.
            val redirect = (URL(browser.dataString).openConnection() as HttpURLConnection)
                .apply { instanceFollowRedirects = false }.getHeaderField("Location")
            auth.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))
            await("the code") { auth.get().isFinishing }
            // The auth activity's result is passed back to the SDK activity by hand.
            shadowOf(sdk).receiveResult(request.intent, shadowOf(auth.get()).resultCode, shadowOf(auth.get()).resultIntent)
        }
        val link = server.snapshot()["eidLinks"]!!.jsonArray.single().jsonObject
        assertEquals("fi_tn_bankid", link["request"].str("eidScheme"))
        assertSentCode(server, link.str("code")!!)
    }

    @Test
    fun aadhaarOtp() {
        val server = ReplacementServer(port = 0).start()
        val number = "234567890123"
        // The step lambda runs repeatedly; this counter makes each screen act only once and in
        // order.
        var step = 0
        run(server, AadhaarHost::class.java) { shown ->
            fun has(tag: String) = compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
            // Null until an OTP has been requested; the step 2 branch waits for it.
            val code = server.otpCode(number)
            when {
                step == 0 && "Start" in shown -> clickMain()
                step == 0 && "Aadhaar" in shown -> {
                    click("Aadhaar")
                    step = 1
                }
                step == 1 && has("aadhaar_input_field") -> {
                    field("aadhaar_input_field").performTextInput(number)
                    clickMain()
                    step = 2
                }
                step == 2 && code != null && has("otp_cell_0") -> {
                    // A wrong code, never equal to the generated one, so the invalid-code message
                    // must appear.
                    typeCode(if (code == "000000") "111111" else "000000")
                    step = 3
                }
                step == 3 && "The code you entered is invalid. Please try again." in shown -> {
                    // Blanks trim to empty text, clearing every cell before the right code is
                    // typed.
                    typeCode("      ")
                    typeCode(code!!)
                    step = 4
                }
                step == 4 && !has("otp_cell_0") && has(HostDriver.MAIN_BUTTON) -> clickMain()
            }
        }
        val request = server.snapshot()["otpRequests"]!!.jsonArray.single()
        // One OTP request is stored, with channel, contact and verified set.
        assertEquals(listOf("aadhaar", number, "true"), listOf("channel", "contact", "verified").map { request.str(it) })
        assertSentCode(server, request.str("authorizationCode")!!)
    }

    /** The eID task's step carries the code resource: base64 of "code#provider#…". */
    private fun assertSentCode(server: ReplacementServer, code: String) {
        val step = server.snapshot()["steps"]!!.jsonArray.single { it.str("taskId") == "eid" }
        val resource = step.jsonObject["resourceIds"]!!.jsonArray.single()
        assertEquals("code", resource.str("type"))
        assertEquals(code, String(java.util.Base64.getDecoder().decode(resource.str("id") ?: error("step: $step"))).substringBefore('#'))
    }

    private fun run(server: ReplacementServer, host: Class<out ExampleHostActivity>, step: HostDriver.(List<String>) -> Unit) {
        // Set before the host starts. The server is stopped and the property cleared even when the
        // assert fails.
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            assertTrue(HostDriver(compose, server).run(host, step = step) is Result.Success)
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }

    /**
     * Each character goes to its own cell, otp_cell_0, otp_cell_1 and so on.
     */
    private fun typeCode(code: String) = code.forEachIndexed { i, c -> field("otp_cell_$i").performTextReplacement(c.toString().trim()) }

    private fun field(tag: String) =
        compose.onAllNodes(hasSetTextAction() and (hasTestTag(tag) or hasAnyAncestor(hasTestTag(tag)))).onFirst()
}
