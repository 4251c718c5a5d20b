package com.gallerex.sdk.example

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.presentation.MainSdkActivity
import com.gallerex.sdk.stubs.server.ReplacementServer
import com.scottyab.rootbeer.RootBeer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Runs a host activity (the example host or a subclass of it) against the replacement server in Robolectric:
 * starts the SDK's activity from the host's request, hands each new screen's texts to the caller's step until
 * the SDK finishes, and returns the Result the host received. Test classes using it add
 * `@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])`.
 */
class HostDriver(val compose: ComposeTestRule, val server: ReplacementServer) {
    /** RootBeer would inspect this machine (its su binary), not the Robolectric device, which is not rooted. */
    @Implements(RootBeer::class)
    class UnrootedDevice {
        @Implementation
        fun isRooted() = false
    }

    lateinit var sdk: MainSdkActivity
        private set

    /** Starts [host] with [extras]; [step] gets each new screen's texts and acts on it (click, type, ...). */
    fun run(
        host: Class<out ExampleHostActivity> = ExampleHostActivity::class.java,
        extras: Intent.() -> Unit = {},
        step: HostDriver.(List<String>) -> Unit = { clickMain() },
    ): Result? {
        // Grants INTERNET so the SDK's requests to the replacement server are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET)
        Robolectric.setupContentProvider(SdkInitializer::class.java) // Android starts the manifest's provider
        val clientId = "example-client"
        val start = Intent().putExtra(ExampleHostActivity.TOKEN, server.mintToken(clientId))
            .putExtra(ExampleHostActivity.CLIENT_ID, clientId).apply(extras)
        val hostActivity = Robolectric.buildActivity(host, start).setup().get()
        // The host starts the SDK for a result, and the SDK's activity is built from the intent
        // recorded there.
        val request = await("the SDK's activity") { shadowOf(hostActivity).nextStartedActivityForResult }
        val sdkController = Robolectric.buildActivity(MainSdkActivity::class.java, request.intent).setup()
        sdk = sdkController.get()
        var shown = emptyList<String>()
        while (!sdk.isFinishing) {
            // A screen counts as new only when its texts are non-empty and differ from the last
            // ones, so a step that leaves the screen unchanged ends in a timeout.
            await("the next screen") { sdk.isFinishing || texts().let { it.isNotEmpty() && it != shown } }
            // The flow can finish during the wait; no step runs on a finishing activity.
            if (sdk.isFinishing) break
            shown = texts()
            println("\n--- screen\n" + shown.joinToString("\n") { "  $it" })
            step(shown)
        }
        // Hands the SDK's result code and intent to the host, as Android does when the SDK's
        // activity finishes.
        shadowOf(hostActivity).receiveResult(request.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        sdkController.pause().stop().destroy() // its view models stop, so nothing of this run reaches the next
        // Runs pending main-thread work so the host's result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return hostActivity.result
    }

    /** Presses the screen's main button; screens without one (e.g. the document-check step) move on alone. */
    fun clickMain() {
        // Checking first avoids an assertion failure on screens without the button; if there are
        // several, the first one is pressed.
        if (compose.onAllNodesWithTag(MAIN_BUTTON).fetchSemanticsNodes().isNotEmpty()) compose.onAllNodesWithTag(MAIN_BUTTON).onFirst().performClick()
    }

    fun click(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Any failure while reading the nodes gives an empty list, which the wait treats as no screen
     * yet.
     */
    fun texts(): List<String> = runCatching {
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
    }.getOrDefault(emptyList())

    /**
     * Polls about every 20 ms for up to 30 s: null or false keeps waiting and anything else is
     * returned. A timeout throws IllegalStateException listing the current texts.
     */
    fun <T : Any> await(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            // Advances the main looper by 20 ms of virtual time each round, so posted work and
            // delays move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            compose.waitForIdle()
            get()?.takeUnless { it == false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; texts: ${texts()}" }
            Thread.sleep(20)
        }
    }

    companion object {
        const val MAIN_BUTTON = "main_action_button" // MainActionButton's test tag
    }
}
