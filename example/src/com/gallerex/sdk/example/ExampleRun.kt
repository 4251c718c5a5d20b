package com.gallerex.sdk.example

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallerex.sdk.R
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.presentation.MainSdkActivity
import com.gallerex.sdk.stubs.server.ReplacementServer
import com.scottyab.rootbeer.RootBeer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Runs the example host against the replacement server: prints each screen's texts, presses its main
 * button (or, in the cancel run, the camera-permission screen's Cancel and the cancel dialog's confirm
 * button) and prints the Result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ExampleRun.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class ExampleRun {
    /** RootBeer would inspect this machine (its su binary), not the Robolectric device, which is not rooted. */
    @Implements(RootBeer::class)
    class UnrootedDevice {
        @Implementation
        fun isRooted() = false
    }

    private companion object {
        const val MAIN_BUTTON = "main_action_button" // MainActionButton's test tag
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun welcomeToComplete() = assertTrue(run(cancel = false) is Result.Success)

    @Test
    fun backThenCancel() = assertEquals(Result.Canceled, run(cancel = true))

    private fun run(cancel: Boolean): Result? {
        val server = ReplacementServer(port = 0).start()
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
            Robolectric.setupContentProvider(SdkInitializer::class.java) // Android starts the manifest's provider
            val clientId = "example-client"
            val start = Intent().putExtra(ExampleHostActivity.TOKEN, server.mintToken(clientId))
                .putExtra(ExampleHostActivity.CLIENT_ID, clientId)
            if (cancel) start.putExtra(ExampleHostActivity.SELFIE, true) else start.putExtra(ExampleHostActivity.WORKFLOW, "welcome-complete")
            val host = Robolectric.buildActivity(ExampleHostActivity::class.java, start).setup().get()
            val request = await("the SDK's activity") { shadowOf(host).nextStartedActivityForResult }
            val sdk = Robolectric.buildActivity(MainSdkActivity::class.java, request.intent).setup().get()
            val confirmCancel = sdk.getString(R.string.cc_common_cancel_verification_dialog_main_action_button_text)
            val cancelText = sdk.getString(R.string.cc_cancel)
            var shown = emptyList<String>()
            while (!sdk.isFinishing) {
                await("the next screen") { sdk.isFinishing || texts().let { it.isNotEmpty() && it != shown && (confirmCancel in it || has(MAIN_BUTTON)) } }
                if (sdk.isFinishing) break
                shown = texts()
                println("\n--- screen\n" + shown.joinToString("\n") { "  $it" })
                when {
                    cancel && confirmCancel in shown -> compose.onNodeWithText(confirmCancel).performClick()
                    cancel && cancelText in shown -> compose.onNodeWithText(cancelText).performClick()
                    else -> compose.onAllNodesWithTag(MAIN_BUTTON).onFirst().performClick()
                }
            }
            shadowOf(host).receiveResult(request.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            return host.result
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }

    private fun has(tag: String) =
        runCatching { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)

    private fun texts(): List<String> = runCatching {
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    }.getOrDefault(emptyList())

    private fun <T : Any> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.waitForIdle()
            get()?.takeUnless { it == false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; texts: ${texts()}" }
            Thread.sleep(20)
        }
    }
}
