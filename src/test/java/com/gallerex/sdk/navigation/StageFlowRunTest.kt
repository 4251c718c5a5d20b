package com.gallerex.sdk.navigation

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.R
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.ClientAuth
import com.gallerex.sdk.common.data.Environment
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.SdkFlow
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.offlineUntilTryAgain
import com.gallerex.sdk.stubs.server.ReplacementServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.test.runTest
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stage flow in each mode, run from a host against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class StageFlowRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start()
    private val screens = mutableListOf<List<String>>()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    class Host : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) = setup(sdk)
    }

    @Before
    fun start() {
        newProcess()
        System.setProperty("gallerex.backend.url", server.baseUrl)
    }

    @After
    fun stop() {
        newProcess()
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    /** Runs [Host] with [builder]; presses each screen's main button (loading screens have none), else its Close icon. */
    private fun run(extras: Intent.() -> Unit = {}, builder: GalleRexSdk.Builder.() -> Unit): Result? {
        setup = { it.builder() }
        return HostDriver(compose, server).run(Host::class.java, extras) { shown ->
            screens += shown
            val close = compose.onAllNodesWithContentDescription(text(R.string.cc_close)).fetchSemanticsNodes()
            when {
                compose.onAllNodesWithTag(HostDriver.MAIN_BUTTON).fetchSemanticsNodes().isNotEmpty() -> clickMain()
                close.isNotEmpty() -> compose.onNodeWithContentDescription(text(R.string.cc_close)).performClick()
            }
        }
    }

    /** These titles were shown in this order. */
    private fun assertShownInOrder(vararg titles: String) {
        val at = titles.map { title -> screens.indexOfFirst { title in it } }
        assertTrue("$at in $screens", at.all { it >= 0 } && at == at.sorted())
    }

    /** Starts [Host] with [builder] and returns what the host shows once its callback ran (no SDK screen opens, nothing is thrown). */
    private fun startError(builder: GalleRexSdk.Builder.() -> Unit): String {
        setup = { it.builder() }
        val thrown = AtomicReference<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.set(e) }
        try {
            Robolectric.setupContentProvider(SdkInitializer::class.java)
            val start = Intent().putExtra(ExampleHostActivity.TOKEN, server.mintToken("c")).putExtra(ExampleHostActivity.CLIENT_ID, "c")
            val host = Robolectric.buildActivity(Host::class.java, start).setup().get()
            val shown = host.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
            HostDriver(compose, server).await("the host's result") { thrown.get() != null || shown.text.startsWith("Result:") }
            assertNull(thrown.get())
            assertNull(shadowOf(host).nextStartedActivityForResult)
            return shown.text.toString()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
            runCatching { runTest {} } // hands the crash kotlinx-coroutines-test also kept to a scope of ours, not the next test's
        }
    }

    @Test
    fun localStagesOpenInOrderThenTheHostGetsTheResult() {
        val result = run { withStages(Stage.DefaultStage.Welcome(), Stage.DefaultStage.UserConsent(), Stage.DefaultStage.Complete()) }
        assertShownInOrder(text(R.string.cc_welcome_title), text(R.string.cc_consent_screen), text(R.string.cc_verification_complete_title))
        assertEquals(NO_RESULT, result) // no stage here produces a result
        assertTrue(server.snapshot()["steps"]!!.jsonArray.isEmpty())
    }

    @Test
    fun noStagesRunsTheDefaultStagesFromTheWelcomeRoadmap() {
        setup = {}
        val result = HostDriver(compose, server).run(Host::class.java) { shown ->
            screens += shown
            when {
                text(R.string.cc_are_you_sure) in shown -> click(text(R.string.cc_yes_don_t_verify_me))
                text(R.string.cc_do_not_accept) in shown -> click(text(R.string.cc_do_not_accept))
                else -> clickMain()
            }
        }
        val roadmap = listOf(R.string.cc_consent_screen, R.string.cc_document_capture_screen, R.string.cc_eid, R.string.cc_selfie,
            R.string.cc_address, R.string.cc_proof_of_address).map(::text)
        assertTrue(screens.first().containsAll(roadmap + text(R.string.cc_welcome_title)))
        assertTrue(text(R.string.cc_do_not_accept) in screens[1]) // the main button opens the consent stage
        assertEquals(GalleRexErrorCode.NoUserConsent, (result as Result.Error).errorCode)
    }

    @Test
    fun workflowStagesPassTheStepToTheNextTask() {
        val result = run { withWorkflowId("welcome-complete") }
        assertShownInOrder(text(R.string.cc_welcome_title), "Thank you") // the check step posts (steps below); its loading screen may pass between two samples
        val session = server.snapshot()["sessions"]!!.jsonArray.single().jsonObject
        val steps = server.snapshot()["steps"]!!.jsonArray.map { it.jsonObject["taskId"]!!.jsonPrimitive.content }
        assertEquals(listOf("welcome"), steps)
        assertEquals(Result.Success(setOf(Result.StageResult.WorkFlowId(session["id"]!!.jsonPrimitive.content))), result)
    }

    @Test
    fun lostConnectionOnTheCheckStepOpensTheNoInternetDialog() {
        setup = { it.withWorkflowId("welcome-complete") }
        val dialog = mutableListOf<String>()
        val result = HostDriver(compose, server).run(Host::class.java, step = offlineUntilTryAgain(dialog))
        assertTrue(dialog.containsAll(listOf("No internet connection", "Check your connection and try again.")))
        assertEquals(GalleRexErrorCode.Connectivity, (result as Result.Error).errorCode)
        assertTrue(server.snapshot()["steps"]!!.jsonArray.isEmpty())
    }

    @Test
    fun forbiddenSessionStartOpensAccessRestrictionAndCloseEnds() {
        val result = run({ putExtra(ExampleHostActivity.TOKEN, server.mintToken("forbidden")) }) { withWorkflowTemplateId("welcome-complete") }
        assertShownInOrder(text(R.string.cc_access_restricted))
        assertNull(result)
        assertTrue(server.snapshot()["sessions"]!!.jsonArray.isEmpty())
    }

    @Test
    fun previewDefinitionRunsLocallyUnderTheWatermark() {
        val result = run { withEnvironment(Environment.PREVIEW).withWorkflowDefinition(PREVIEW) }
        assertTrue(screens.all { "PREVIEW" in it })
        assertShownInOrder(text(R.string.cc_welcome_title), text(R.string.cc_verification_complete_title))
        assertEquals(NO_RESULT, result)
        assertTrue(server.snapshot()["sessions"]!!.jsonArray.isEmpty())
    }

    @Test
    fun badPreviewDefinitionEndsInInvalidWorkflowSession() = assertEquals( // the start's InvalidWorkflowSession reaches the host as a null result
        "Result: null",
        startError { withEnvironment(Environment.PREVIEW).withWorkflowDefinition("""{"tasks": "none"}""") },
    )

    @Test
    fun stageValidationErrorsEndTheStart() { // DuplicateStages and ConflictingStages reach the host as a null result
        assertEquals("Result: null", startError { withStages(Stage.CustomStage.SelfiePhoto(), Stage.CustomStage.SelfiePhoto()) })
        assertEquals("Result: null", startError { withStages(Stage.CustomStage.SelfiePhoto(), Stage.CustomStage.SelfieVideo()) })
    }

    @Test
    fun composeStartErrorReachesTheCallbackAsNull() {
        Robolectric.setupContentProvider(SdkInitializer::class.java)
        val results = mutableListOf<Result?>()
        val duplicates: (SdkFlow) -> SdkFlow = { it.setStages(Stage.CustomStage.SelfiePhoto(), Stage.CustomStage.SelfiePhoto()) }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        host.setContent { GalleRexSdk.SetupAndRunGalleRexSdk(ClientAuth(server.mintToken("c"), "c"), duplicates) { results += it } }
        HostDriver(compose, server).await("the callback") { results.isNotEmpty() }
        assertEquals(listOf<Result?>(null), results)
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun composeStartLeavingCompositionDuringTheSessionRequestEndsQuietly() { // the cancelled start is no InvalidWorkflowSession
        Robolectric.setupContentProvider(SdkInitializer::class.java)
        val results = mutableListOf<Result?>()
        val shown = mutableStateOf(true)
        val workflow: (SdkFlow) -> SdkFlow = { it.setWorkflowTemplateId("welcome-complete") }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        StageNavigator.workflowId = null
        synchronized(server.state) { // the server holds the session request until the start has left composition
            host.setContent { if (shown.value) GalleRexSdk.SetupAndRunGalleRexSdk(ClientAuth(server.mintToken("c"), "c"), workflow) { results += it } }
            HostDriver(compose, server).await("the session request") { StageNavigator.workflowId != null }
            Thread.sleep(200)
            shown.value = false
            compose.waitForIdle()
        }
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertEquals(emptyList<Result?>(), results)
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun composeStartRestartedDuringTheSessionRequestLaunchesTheSdkOnce() { // the restart cancels the start it replaces
        Robolectric.setupContentProvider(SdkInitializer::class.java)
        val token = mutableStateOf(server.mintToken("c"))
        val workflow: (SdkFlow) -> SdkFlow = { it.setWorkflowTemplateId("welcome-complete") }
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        StageNavigator.workflowId = null
        synchronized(server.state) {
            host.setContent { GalleRexSdk.SetupAndRunGalleRexSdk(ClientAuth(token.value, "c"), workflow) {} }
            HostDriver(compose, server).await("the session request") { StageNavigator.workflowId != null }
            Thread.sleep(200)
            token.value = server.mintToken("c")
            compose.waitForIdle()
        }
        HostDriver(compose, server).await("the SDK launch") { shadowOf(host).peekNextStartedActivityForResult() != null }
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertNotNull(shadowOf(host).nextStartedActivityForResult)
        assertNull(shadowOf(host).nextStartedActivityForResult)
    }

    companion object {
        var setup: (GalleRexSdk.Builder) -> Unit = {}

        /** The navigator's flags outlive a run; each run here (and the next test) starts as in a new process. */
        fun newProcess() {
            StageNavigator.activeTaskId = null
            StageNavigator.resultsPending = false
            StageNavigator.isPreview = false
            BaseViewModel.addressId = ""
        }
        val NO_RESULT = Result.Error(GalleRexErrorCode.NoResult, "No result")

        const val PREVIEW = """{"id": "preview-session", "createdAt": "2026-01-01T00:00:00Z", "updatedAt": "2026-01-01T00:00:00Z",
            "status": "in_progress", "type": "person", "input": {"type": "person"}, "workflowId": "draft", "workflowTemplateId": "draft",
            "workflowTemplateName": "Draft", "workflowVersion": 1, "tasks": [
            {"taskId": "welcome", "type": "ui", "subType": "welcome_screen", "defaultNextTask": "complete"},
            {"taskId": "complete", "type": "ui", "subType": "complete_screen", "isFinalTask": true}]}"""
    }
}
