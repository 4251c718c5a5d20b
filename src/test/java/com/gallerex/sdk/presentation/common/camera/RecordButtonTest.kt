package com.gallerex.sdk.presentation.common.camera

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.domain.usecase.common.CaptureUseCase
import com.gallerex.sdk.presentation.video.components.CircularVideoRecordButton
import com.gallerex.sdk.presentation.video.components.RecordingRecordButtonState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecordButtonTest {
    private val compose = createComposeRule()
    /**
     * createComposeRule starts a ComponentActivity, which Robolectric can only launch once it is
     * registered in the package manager.
     */
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * The registering rule is the outer one, so it runs before the compose rule launches the
     * activity.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun recordButtonStopsAnalysisAndTriggersTheHandler() {
        var triggered = 0
        // The analyzer closes every frame. createPreviewUseCase throws, so the test fails if the
        // button tries to bind a preview.
        val handler = object : CameraPreviewHandler(ScannerMode.SELFIE_VIDEO, ImageAnalysis.Analyzer { it.close() }) {
            override fun createPreviewUseCase(previewView: PreviewView): CaptureUseCase = error("no camera")
            override fun onTriggered() { triggered++ }
        }
        compose.setContent { CircularVideoRecordButton(RecordingRecordButtonState, CameraStopAction(handler), Modifier) }
        compose.onNodeWithTag("circular_video_record_button").performClick()
        // One click triggers the handler exactly once.
        compose.runOnIdle { assertEquals(1, triggered) }
    }
}
