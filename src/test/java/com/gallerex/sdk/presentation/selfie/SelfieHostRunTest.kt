package com.gallerex.sdk.presentation.selfie

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import androidx.camera.core.ImageProxy
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.domain.usecase.common.ImageCaptureCallback
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.SelfiePhotoScannerDestination
import com.gallerex.sdk.navigation.SelfieVideoScannerDestination
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.RecorderStandIn
import com.gallerex.sdk.presentation.common.addCamera
import com.gallerex.sdk.presentation.common.jpegFrame
import com.gallerex.sdk.presentation.common.camera.ScannerMode
import com.gallerex.sdk.presentation.common.camera.computeCropRect
import com.gallerex.sdk.stubs.server.ReplacementServer
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBuild

/** Selfie photo and video from the example host; the device has a front camera (Robolectric's), but no frames come from it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the quality checker mirrors the photo through a Matrix
class SelfieHostRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start()
    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<List<String>>()

    open class VideoHost(private val guidance: Boolean = true) : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) {
            sdk.withStages(Stage.DefaultStage.Welcome(), Stage.CustomStage.SelfieVideo(guidance, isMLAssistantEnabled = false), Stage.DefaultStage.Complete()) // manual recording: the ML assistant reads faces in camera frames
        }
    }
    class UnguidedVideoHost : VideoHost(guidance = false) // the stage opens its camera at once

    @Before
    fun start() {
        System.setProperty("gallerex.backend.url", server.baseUrl)
        addCamera(app, CameraCharacteristics.LENS_FACING_FRONT)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    private fun text(id: Int) = app.getString(id)
    private fun onScanner() = BaseViewModel.navHostController.currentDestination?.route == SelfiePhotoScannerDestination.INSTANCE.route

    /** A camera frame the size of the preview, grey, or with a plain face (skin box, two dark eyes) filling the selfie viewfinder. */
    private fun frame(width: Int, height: Int, face: Boolean): ImageProxy {
        val crop = computeCropRect(Size(width, height), ScannerMode.SELFIE_PHOTO, false)
        val h = crop.height()
        val pixels = IntArray(width * height) { i ->
            val x = i % width - crop.centerX()
            val y = i / width - crop.top
            when {
                !face -> Color.GRAY
                y in h * 33 / 100..h * 37 / 100 && (x + h * 15 / 100) in -h / 50..h / 50 -> Color.BLACK
                y in h * 33 / 100..h * 37 / 100 && (x - h * 15 / 100) in -h / 50..h / 50 -> Color.BLACK
                y in h / 10..h * 95 / 100 && x in -h / 3..h / 3 -> Color.rgb(224, 172, 140)
                else -> Color.GRAY
            }
        }
        return jpegFrame(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888))
    }

    @Test
    fun faceLessSelfieIsRetakenThenTheFaceIsUploadedAndItsIdReturned() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val retake = text(R.string.cc_selfie_quality_checker_secondary_action_button_text)
        val shots = mutableListOf<Any>()
        val result = HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.SELFIE, true) }) { shown ->
            screens += shown
            when {
                onScanner() -> {
                    // The shutter's photo as CameraX hands it to the capture use case: first an empty view, then a face.
                    val camera = ViewModelProvider(BaseViewModel.navHostController.currentBackStackEntry!!)[SelfiePhotoViewModel::class.java]
                    val capture = { runCatching { camera.croppedImageCapture }.getOrNull()?.takeIf { it !in shots } }
                    await("the camera or the next screen") { capture() != null || texts() != shown }
                    capture()?.let {
                        ImageCaptureCallback(it).onCaptureSuccess(frame(it.previewView.width, it.previewView.height, face = shots.isNotEmpty()))
                        shots += it
                    }
                }
                retake in shown && text(R.string.cc_selfie_quality_checker_main_action_button_text) !in shown -> click(retake)
                else -> clickMain()
            }
        }
        val photo = server.snapshot()["photos"]!!.jsonArray.single().jsonObject
        assertEquals(Result.Success(setOf(Result.StageResult.LivePhoto(photo["id"]!!.jsonPrimitive.content))), result)
        val at = listOf(R.string.cc_analyzer_result_toast_selfie_unclear_title, R.string.cc_selfie_quality_checker_main_action_button_text)
            .map { id -> screens.indexOfFirst { text(id) in it } }
        assertTrue("$at", at.all { it >= 0 } && at == at.sorted())
        assertTrue(screens.none { text(R.string.cc_timeout_title) in it }) // the photo scanner shows no video time-out
        assertTrue(screens.none { text(R.string.cc_photo_id_capture_drivers_license_overlay_wrong_way_intelligent_text) in it }) // nor the licence's wrong-side warning
    }

    @Test
    fun refusedCameraPermissionReturnsToItsScreen() {
        var refused = false
        val result = HostDriver(compose, server).run(extras = { putExtra(ExampleHostActivity.SELFIE, true) }) { shown ->
            screens += shown
            when {
                onScanner() && !refused -> {
                    val request = await("the permission request") { shadowOf(sdk).lastRequestedPermission }
                    sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
                    refused = true
                }
                refused && text(R.string.cc_permission_screen_title) in shown -> click(text(R.string.cc_cancel))
                text(R.string.cc_common_cancel_verification_dialog_main_action_button_text) in shown ->
                    click(text(R.string.cc_common_cancel_verification_dialog_main_action_button_text))
                else -> clickMain()
            }
        }
        val permission = screens.indexOfFirst { text(R.string.cc_permission_item_camera_notice_info_text) in it }
        assertTrue(permission >= 0 && screens.drop(permission + 1).any { text(R.string.cc_permission_screen_title) in it })
        assertTrue(refused)
        assertEquals(Result.Canceled, result)
    }

    private fun onVideoScanner() = BaseViewModel.navHostController.currentDestination?.route == SelfieVideoScannerDestination.INSTANCE.route

    /** Answers the SDK's permission request, granting [granted] (on the device too) and refusing the rest; returns what was asked. */
    private fun HostDriver.answerPermissionRequest(vararg granted: String): List<String> {
        val request = await("the permission request") { shadowOf(sdk).lastRequestedPermission }
        shadowOf(app).grantPermissions(*granted)
        val results = request.requestedPermissions.map { if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        sdk.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
        return request.requestedPermissions.toList()
    }

    @Test
    fun selfieVideoAsksForMicrophoneAndCameraAndARefusedMicrophoneReturnsToThePermissionScreen() {
        var asked = emptyList<String>()
        val result = HostDriver(compose, server).run(VideoHost::class.java) { shown ->
            screens += shown
            when {
                onVideoScanner() && asked.isEmpty() -> asked = answerPermissionRequest(Manifest.permission.CAMERA)
                asked.isNotEmpty() && text(R.string.cc_permission_screen_title) in shown -> click(text(R.string.cc_cancel))
                text(R.string.cc_common_cancel_verification_dialog_main_action_button_text) in shown ->
                    click(text(R.string.cc_common_cancel_verification_dialog_main_action_button_text))
                else -> clickMain()
            }
        }
        val at = listOf(R.string.cc_selfie_video_capture_guidance_screen_title, R.string.cc_permission_item_mic_info_text,
            R.string.cc_permission_camera_main_action_button_text).map { id -> screens.indexOfFirst { text(id) in it } }
        assertTrue("$at", at.all { it >= 0 } && at == at.sorted())
        assertEquals(setOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), asked.toSet())
        assertEquals(Result.Canceled, result)
    }

    @Test
    @Config(shadows = [RecorderStandIn::class], instrumentedPackages = ["androidx.camera.video"])
    fun unguidedSelfieVideoAsksItsPermissionsThenShowsTheServersChallengesWhileRecordingThenUploadsIt() {
        // CameraX binds preview, analysis and video without a shared (OpenGL) stream on this model
        ShadowBuild.setBrand("google"); ShadowBuild.setModel("Pixel 7")
        val record = hasTestTag("circular_video_record_button")
        val recording = mutableListOf<List<String>>()
        var asked = emptyList<String>()
        val result = HostDriver(compose, server).run(UnguidedVideoHost::class.java) { shown ->
            screens += shown
            if (!onVideoScanner()) clickMain()
            if (onVideoScanner() && asked.isEmpty()) asked = answerPermissionRequest(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            while (onVideoScanner()) { // start recording, then one press per challenge
                await("the record button or the next screen") { compose.onAllNodes(record).fetchSemanticsNodes().isNotEmpty() || !onVideoScanner() }
                val now = compose.onAllNodes(record).fetchSemanticsNodes().firstOrNull()?.let { texts() + it.config[SemanticsProperties.ContentDescription] } ?: break
                recording += now
                compose.onAllNodes(record).onFirst().performClick()
                await("the next challenge") { !onVideoScanner() || compose.onAllNodes(record).fetchSemanticsNodes().firstOrNull()?.let { texts() + it.config[SemanticsProperties.ContentDescription] } != now }
            }
        }
        val video = server.snapshot()["videos"]!!.jsonArray.single().jsonObject
        val (actions, digits) = video["challenges"]!!.jsonArray.map { c -> c.jsonObject["value"]!!.jsonArray.map { it.jsonPrimitive.content } }
        val challenges = actions.map { text(if (it == "turnHeadLeft") R.string.cc_challenge_turn_left else R.string.cc_challenge_turn_right) } + digits.joinToString(" ")
        val at = challenges.map { c -> recording.indexOfFirst { now -> now.any { it == c || it.endsWith("\n$c") } } }
        assertTrue("$at", at.all { it >= 0 } && at == at.sorted())
        assertTrue(screens.any { text(R.string.cc_selfie_video_quality_checker_main_action_button_text) in it })
        assertTrue(Manifest.permission.RECORD_AUDIO in asked && screens.none { text(R.string.cc_permission_screen_title) in it }) // asked at the camera
        assertArrayEquals(RecorderStandIn.RECORDING, server.state.files[video["id"]!!.jsonPrimitive.content]!!.second) // the recorded file
        assertEquals(Result.Success(setOf(Result.StageResult.LiveVideo(video["id"]!!.jsonPrimitive.content))), result)
    }
}
