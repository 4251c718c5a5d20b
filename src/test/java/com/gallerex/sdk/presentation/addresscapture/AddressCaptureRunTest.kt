package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Environment
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.StageFlowRunTest
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.stubs.server.ReplacementServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Runs the example host with local [stages]; each new screen's texts go to [step]. */
internal fun HostDriver.runStages(vararg stages: Stage, step: HostDriver.(List<String>) -> Unit): Result? {
    // Cleared before each run so that a task id set by an earlier run cannot carry over into local
    // stages.
    StageNavigator.activeTaskId = null
    // withStages takes the first stage separately, so [stages] must not be empty; stages[0] throws
    // otherwise.
    StageFlowRunTest.setup = { it.withStages(stages[0], *stages.drop(1).toTypedArray()) }
    return run(StageFlowRunTest.Host::class.java, step = step)
}

/** Types [value] into the first text field below the text [title] (scrolling a lazy form to it). */
internal fun HostDriver.typeUnder(title: String, value: String) {
    // Forms without a lazy list have no scroll-to-index node, so onNode fails; that failure is
    // ignored.
    runCatching { compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(title)) }
    // The bottom edge of the highest node showing [title]. The unmerged tree also finds labels
    // merged into a field. This throws if no node shows the title.
    val top = compose.onAllNodesWithText(title, useUnmergedTree = true).fetchSemanticsNodes().minOf { it.positionInRoot.y + it.size.height }
    // The nearest text field starting at or below that edge; minBy throws if there is none.
    val field: SemanticsNode = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
        .filter { it.positionInRoot.y >= top }.minBy { it.positionInRoot.y }
    // Matched by semantics id, since a field has no text that is sure to be unique.
    compose.onNode(SemanticsMatcher("field under $title") { it.id == field.id }).performTextReplacement(value)
}

internal fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

/**
 * The error text shown for an empty required field, e.g. "Postcode" followed by a space and the
 * mandatory message.
 */
internal fun required(label: String) = label + " " + text(R.string.cc_smart_form_error_common_mandatory)

/** The address stage from the example host: country choice, the country's fields and rules, the address on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class AddressCaptureRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    // Port 0 lets the server pick a free port.
    private val server = ReplacementServer(port = 0).start()

    @Before
    fun start() = System.setProperty("gallerex.backend.url", server.baseUrl).let {}

    @After
    fun stop() {
        StageFlowRunTest.newProcess()
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    /** Runs [start] (local GB and UAE address stage by default) with a step that picks [country], lets [fill] fill the form once, then submits it. */
    private fun capture(
        country: Int,
        start: HostDriver.(HostDriver.(List<String>) -> Unit) -> Result? = { runStages(Stage.CustomStage.AddressCapture(false, Country.GB, Country.AE), Stage.DefaultStage.Complete(), step = it) },
        fill: HostDriver.(List<String>) -> Unit,
    ): Result? {
        // The form is filled only once. Later visits to the address screen just press the main
        // button.
        var filled = false
        return HostDriver(compose, server).start { shown ->
            when {
                text(R.string.cc_select_issuing_country) in shown -> {
                    compose.onNode(hasSetTextAction()).performTextReplacement(text(country)) // the search field
                    // The search field also holds the country name, so it is excluded; otherwise
                    // the click could land on the field instead of the result.
                    compose.onAllNodes(hasText(text(country), substring = true) and !hasSetTextAction()).onFirst().performClick()
                }
                text(R.string.cc_country_name_unspecified) in shown -> click(text(R.string.cc_country_name_unspecified))
                text(R.string.cc_address_capture) in shown && !filled -> {
                    filled = true
                    fill(shown)
                    clickMain()
                }
                else -> clickMain()
            }
        }
    }

    /** The local stage's [capture]: the host gets the address the server saved, which is returned. */
    private fun captureLocally(country: Int, fill: HostDriver.(List<String>) -> Unit): JsonObject {
        val result = capture(country, fill = fill)
        // single() also checks that exactly one address was saved.
        val address = server.snapshot()["addresses"]!!.jsonArray.single().jsonObject
        assertEquals(Result.Success(setOf(Result.StageResult.Address(address["id"]!!.jsonPrimitive.content))), result)
        return address
    }

    private val fillUae: HostDriver.(List<String>) -> Unit = {
        typeUnder(text(R.string.cc_street_address), "Sheikh Zayed Road")
        typeUnder(text(R.string.cc_city), "Dubai")
    }

    @Test
    fun ukFormAsksForAValidPostcode() {
        val address = captureLocally(R.string.cc_country_name_gb) { shown ->
            val postcode = text(R.string.cc_postcode)
            assertTrue(shown.containsAll(listOf(required(text(R.string.cc_post_town)), required(postcode))))
            typeUnder(text(R.string.cc_property_number), "10")
            typeUnder(text(R.string.cc_address_line), "Downing Street")
            typeUnder(text(R.string.cc_post_town), "London")
            typeUnder(postcode, "12345")
            // "12345" is not a valid UK postcode. After the other fields are filled, the
            // postcode's error is the only one left.
            assertEquals(listOf(required(postcode)), texts().filter { it.endsWith(text(R.string.cc_smart_form_error_common_mandatory)) })
            typeUnder(postcode, "sw1a 2aa")
            assertFalse(required(postcode) in texts()) // the upper-cased value is checked on the server below
        }
        // The postcode was typed in lower case and is stored upper-cased.
        assertEquals(listOf("10", "Downing Street", "London", "SW1A 2AA", "GB"), listOf("propertyNumber", "line", "city", "postalCode", "country").map { address[it]!!.jsonPrimitive.content })
    }

    @Test
    fun uaeFormHasNoPostalCode() {
        val address = captureLocally(R.string.cc_country_name_ae) { shown ->
            assertFalse(shown.any { it == text(R.string.cc_postcode) || it == text(R.string.cc_postal_zip_code) })
            fillUae(shown)
        }
        assertEquals(listOf("Sheikh Zayed Road", "Dubai", "AE"), listOf("line", "city", "country").map { address[it]!!.jsonPrimitive.content })
        assertFalse("postalCode" in address)
    }

    @Test
    fun workflowAddressTaskPostsItsStepWithTheAddress() {
        StageFlowRunTest.setup = { it.withWorkflowId("address-complete") }
        val result = capture(R.string.cc_country_name_ae, { run(StageFlowRunTest.Host::class.java, step = it) }, fillUae)
        val address = server.snapshot()["addresses"]!!.jsonArray.single().jsonObject["id"]!!.jsonPrimitive.content
        val session = server.snapshot()["sessions"]!!.jsonArray.single().jsonObject
        val steps = server.snapshot()["steps"]!!.jsonArray.map { it.jsonObject }
        // One step is posted per task, in flow order.
        assertEquals(listOf("welcome", "address"), steps.map { it["taskId"]!!.jsonPrimitive.content })
        // The address step refers to the saved address by its id.
        assertTrue(address in steps.last()["resourceIds"].toString())
        assertEquals("completed", session["status"]!!.jsonPrimitive.content)
        assertEquals(Result.Success(setOf(Result.StageResult.Address(address), Result.StageResult.WorkFlowId(session["id"]!!.jsonPrimitive.content))), result)
    }

    @Test
    fun previewAddressTaskPostsNothing() {
        val address = """"defaultNextTask": "address"},
            {"taskId": "address", "type": "ui", "subType": "address_capture_screen", "options": {"allowedCountries": ["GB", "AE"]}, "defaultNextTask": "complete"},"""
        // replace swaps every occurrence. Each task that led to complete now leads to the new
        // address task, which then leads to complete.
        val definition = StageFlowRunTest.PREVIEW.replace(""""defaultNextTask": "complete"},""", address)
        StageFlowRunTest.setup = { it.withEnvironment(Environment.PREVIEW).withWorkflowDefinition(definition) }
        val result = capture(R.string.cc_country_name_ae, { run(StageFlowRunTest.Host::class.java, step = it) }, fillUae)
        assertEquals(StageFlowRunTest.NO_RESULT, result)
        // A preview run saves no address and posts no session or step.
        assertEquals(listOf(0, 0, 0), listOf("addresses", "sessions", "steps").map { server.snapshot()[it]!!.jsonArray.size })
    }
}
