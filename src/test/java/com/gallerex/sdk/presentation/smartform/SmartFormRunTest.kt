package com.gallerex.sdk.presentation.smartform

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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

/** The smart-form stage of the server's `smart-form` workflow, run from the example host. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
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

    @Test
    fun formIsFilledAndSubmitted() {
        var n = 0
        val result = HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.WORKFLOW, "smart-form") }) { shown ->
            check(++n < 20) { "looping: $shown" }
            when {
                "Full name" in shown && "Full name is required" !in shown -> clickMain()
                "Full name" in shown -> compose.onNode(hasSetTextAction()).performTextInput("Ann Lee").also { clickMain() }
                else -> clickMain()
            }
        }
        println("RESULT $result\n${server.snapshot()["steps"]}")
    }
}
