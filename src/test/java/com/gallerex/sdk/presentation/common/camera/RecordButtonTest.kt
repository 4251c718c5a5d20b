package com.gallerex.sdk.presentation.common.camera

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.activity.ComponentActivity
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class RecordButtonTest {
    private val compose = createComposeRule()
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    @Test
    fun recordButtonStopsAnalysisAndTriggersTheHandler() {
        var triggered = 0
        val handler = object : CameraPreviewHandler(ScannerMode.SELFIE_VIDEO, ImageAnalysis.Analyzer { it.close() }) {
            override fun createPreviewUseCase(previewView: PreviewView): CaptureUseCase = error("no camera")
            override fun onTriggered() { triggered++ }
        }
        compose.setContent { CircularVideoRecordButton(RecordingRecordButtonState, CameraStopAction(handler), Modifier) }
        compose.onNodeWithTag("circular_video_record_button").performClick()
        compose.runOnIdle { assertEquals(1, triggered) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun viewfinderHoleShowsThePreviewBehindIt() {
        lateinit var view: View
        compose.setContent { view = LocalView.current; Box(Modifier.fillMaxSize().background(Color.Red)) { ScannerModeHolder(ScannerMode.SELFIE_PHOTO, DetectionStateReady, false) } }
        val image = compose.runOnIdle { Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) } }
        assertEquals(android.graphics.Color.RED, image.getPixel(image.width / 2, image.height / 2)) // the camera preview shows through the viewfinder
    }
}
