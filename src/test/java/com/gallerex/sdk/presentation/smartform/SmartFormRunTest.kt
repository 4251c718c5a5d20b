package com.gallerex.sdk.presentation.smartform

import androidx.compose.ui.test.hasSetTextAction
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import java.io.File
import kotlinx.serialization.json.jsonArray
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.performTextInput
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.stubs.server.ReplacementServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The smart-form stage of the server's `smart-form` workflow, run from the example host. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery file is decoded before its upload
class SmartFormRunTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start()

    @Before
    fun start() = System.setProperty("gallerex.backend.url", server.baseUrl).let { StageNavigator.activeTaskId = null }.also { org.robolectric.shadows.ShadowLog.stream = System.out }

    @After
    fun stop() {
        println("STATE ${server.snapshot()}")
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    /** Picks a PNG from the gallery in the question's upload sheet and uploads it. */
    private fun HostDriver.upload() {
        val uploads = server.snapshot()["documents"]!!.jsonArray.size
        click("Upload a file from your device")
        await("the upload sheet") { "Document 1" in texts() }
        click("Document 1")
        val request = await("the gallery") { shadowOf(sdk).nextStartedActivityForResult }
        val file = File(sdk.cacheDir, "proof.png").apply { outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        await("the draft") { compose.onAllNodes(hasText("Upload") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Upload")
        await("the upload") { server.snapshot()["documents"]!!.jsonArray.size > uploads }
    }

    @Test
    fun formIsFilledAndSubmitted() {
        var n = 0
        val done = mutableSetOf<String>()
        val result = HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.WORKFLOW, "smart-form") }) { shown ->
            check(++n < 20) { "looping: $shown" }
            fun type(text: String) = compose.onNode(hasSetTextAction()).performTextInput(text)
            val title = shown.getOrNull(1)
            when {
                "Full name is required" in shown -> type("Ann Lee")
                title == "Email" -> type("ann@example.com")
                title == "Phone" -> type("2025550123")
                title == "Date of birth" || title == "Visit time" -> type("01021990")
                title == "Tell us more" -> type("Likes tea")
                title == "Plan" -> click("Pro")
                title == "Topics" -> click("News")
                "Albania" in shown -> { click("Albania"); return@run }
                title == "Country of residence" && "Select" in shown -> { click("Select"); return@run }
                "Upload a file from your device" in shown -> { upload(); return@run }
                title == "Signature" -> compose.onNodeWithTag("SignatureCanvas").performTouchInput { swipe(Offset(10f, 10f), Offset(width - 10f, height - 10f)) }
            }
            clickMain()
        }
        println("RESULT $result\n${server.snapshot()["steps"]}")
    }
}
