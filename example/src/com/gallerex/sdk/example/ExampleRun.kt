package com.gallerex.sdk.example

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.stubs.server.ReplacementServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs the example host against the replacement server: prints each screen's texts, presses its main
 * button (or, in the cancel run, the camera-permission screen's Cancel and the cancel dialog's confirm
 * button) and prints the Result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class ExampleRun {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun welcomeToComplete() = assertTrue(run(cancel = false) is Result.Success)

    @Test
    fun backThenCancel() = assertEquals(Result.Canceled, run(cancel = true))

    private fun run(cancel: Boolean): Result? {
        // Port 0 lets the server pick a free port, so runs do not clash over one.
        val server = ReplacementServer(port = 0).start()
        // Points the SDK's backend at this server; the finally block clears it, so later tests do
        // not see it.
        System.setProperty("gallerex.backend.url", server.baseUrl)
        try {
            // The cancel run adds the selfie stage, whose camera-permission screen offers Cancel;
            // the other run uses the welcome-complete template.
            return HostDriver(compose, server).run(extras = {
                if (cancel) putExtra(ExampleHostActivity.SELFIE, true) else putExtra(ExampleHostActivity.WORKFLOW, "welcome-complete")
            }) { shown ->
                val confirmCancel = sdk.getString(R.string.cc_common_cancel_verification_dialog_main_action_button_text)
                val cancelText = sdk.getString(R.string.cc_cancel)
                // The confirm check comes first, so once the cancel dialog is open its confirm
                // button is pressed instead of Cancel again.
                when {
                    cancel && confirmCancel in shown -> click(confirmCancel)
                    cancel && cancelText in shown -> click(cancelText)
                    else -> clickMain()
                }
            }
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
    }
}
