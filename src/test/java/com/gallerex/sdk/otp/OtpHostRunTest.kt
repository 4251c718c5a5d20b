package com.gallerex.sdk.otp

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.stubs.server.ReplacementServer
import com.gallerex.sdk.stubs.server.rec
import com.gallerex.sdk.stubs.server.str
import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The OTP stage from the example host (a workflow whose OTP task asks for a phone code, then an email code):
 * the typed number is saved and gets a code, a wrong code is refused, the codes the server generated verify.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class OtpHostRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    class OtpHost : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) {
            sdk.withWorkflowTemplateId("otp-complete")
        }
    }

    @Test
    fun smsThenEmailCode() {
        // The server is started inside the test so the finally block below can stop it.
        val server = ReplacementServer(port = 0).start()
        val phone = "+12025550143"
        val email = "ann@example.com"
        // The host's backend created the client with its email; the phone number is typed in the SDK.
        server.state.clients["example-client"] = rec("clientId" to "example-client", "email" to email)
        System.setProperty("gallerex.backend.url", server.baseUrl)
        // done outlives each sample, so every action runs once even when a screen is sampled
        // several times.
        val done = mutableSetOf<String>()
        try {
            val result = HostDriver(compose, server).run(OtpHost::class.java) { shown ->
                fun has(tag: String) = compose.onAllNodes(hasTestTag(tag)).fetchSemanticsNodes().isNotEmpty()
                fun once(action: String, block: () -> Unit) { if (done.add(action)) block() }
                // The phone code comes first; the email becomes the contact only after the phone
                // code was typed.
                val contact = if ("$phone code" in done) email else phone
                // This is null until the SDK has requested a code for that contact.
                val code = server.otpCode(contact)
                when {
                    has("otp_phone_input") -> once("phone") { field("otp_phone_input").performTextReplacement(phone); clickMain() }
                    has("otp_email_input") -> once("email") { field("otp_email_input").performTextReplacement(email); clickMain() }
                    // On screens without code cells, the main button is pressed if there is one.
                    !has("otp_cell_0") -> if (has(HostDriver.MAIN_BUTTON)) clickMain()
                    // Code cells are shown, but the server has not generated the code yet, so the
                    // test waits for a later sample.
                    code == null -> {}
                    // One wrong code is sent for the phone, chosen to differ from the real one.
                    // The real code is typed only once the refusal text is shown.
                    contact == phone && WRONG !in shown -> once("wrong") { typeCode(if (code == "000000") "111111" else "000000") }
                    else -> once("$contact code") { typeCode(code) }
                }
            }
            assertTrue(result is Result.Success)
            // Each request is recorded with its channel, contact and verified flag, in order. Both
            // codes must be verified.
            assertEquals(listOf("sms $phone true", "email $email true"), server.snapshot()["otpRequests"]!!.jsonArray.map {
                listOf("channel", "contact", "verified").joinToString(" ") { k -> it.str(k)!! }
            })
            // The typed phone number is saved on the client as "mobile".
            assertEquals(phone, server.state.clients["example-client"].str("mobile"))
            server.snapshot()["steps"]!!.jsonArray.single { it.str("taskId") == "otp" } // the OTP task was completed
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }

    private val WRONG = "The code you entered is invalid. Please try again."

    /** Types [code] cell by cell and presses the keyboard's Done on the last cell. */
    private fun typeCode(code: String) {
        // Cells otp_cell_0 to otp_cell_5 hold one character each, so codes here have six digits.
        code.forEachIndexed { i, c -> field("otp_cell_$i").performTextReplacement(c.toString()) }
        field("otp_cell_5").performImeAction()
    }

    /** The text field tagged [tag] or inside the element tagged [tag] (the last one: a phone's number comes after its country). */
    private fun field(tag: String) =
        compose.onAllNodes(hasSetTextAction() and (hasTestTag(tag) or hasAnyAncestor(hasTestTag(tag)))).onLast()
}
