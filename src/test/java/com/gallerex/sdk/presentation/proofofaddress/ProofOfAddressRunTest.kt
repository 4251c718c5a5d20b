package com.gallerex.sdk.presentation.proofofaddress

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.domain.usecase.common.ImageCaptureCallback
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.ProofOfAddressScannerBackDestination
import com.gallerex.sdk.navigation.ProofOfAddressScannerFront
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.addCamera
import com.gallerex.sdk.presentation.common.jpegFrame
import com.gallerex.sdk.stubs.server.ReplacementServer
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Proof of address from the example host: bills picked from files, the licence's front and back captured by the
 * back camera (Robolectric's; the shutter photo is handed to the code's capture callback), checked and uploaded.
 * The ML assistant is off: its text recognition needs ML Kit's native OCR library, which the JVM cannot load.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the canceled run goes last: a run after it in this JVM never idles (cause not found)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class ProofOfAddressRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start().also { System.setProperty("gallerex.backend.url", it.baseUrl) }
    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<List<String>>()
    private val scannerModels = mutableListOf<ProofOfAddressViewModel4>()

    class Host : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) {
            sdk.withStages(Stage.CustomStage.ProofOfAddress(type, useLiveCaptureOnly = false, isMLAssistantEnabled = false, isAddressCaptureEnabled = false), Stage.DefaultStage.Complete())
        }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    /** Runs [Host] with [type]; each upload screen gets the next of [sides] (image widths) as a picked file, else the camera shoots if granted. */
    private fun run(type: ProofOfAddressDocumentType, vararg sides: Int): Result? {
        Companion.type = type
        addCamera(app, CameraCharacteristics.LENS_FACING_BACK)
        val files = sides.iterator()
        val shots = mutableListOf<PhotoCaptureUseCase>()
        val scanners = listOf(ProofOfAddressScannerFront.INSTANCE.route, ProofOfAddressScannerBackDestination.INSTANCE.route)
        return HostDriver(compose, server).run(Host::class.java) { shown ->
            screens += shown
            if (BaseViewModel.navHostController.currentDestination?.route in scanners) {
                val scanner = ViewModelProvider(BaseViewModel.navHostController.currentBackStackEntry!!)[ProofOfAddressViewModel4::class.java]
                scannerModels += scanner
                val capture = { runCatching { scanner.croppedImageCapture }.getOrNull()?.takeIf { it !in shots } }
                await("the camera or the next screen") { capture() != null || texts() != shown }
                capture()?.let {
                    shots += it
                    val shutter = compose.onNodeWithContentDescription(app.getString(R.string.cc_camera_view_shot_image_button_content_description))
                    await("the shutter") { runCatching { shutter.assertExists() }.getOrNull() }.performClick()
                    val bitmap = Bitmap.createBitmap(it.previewView.width.coerceAtLeast(400), it.previewView.height.coerceAtLeast(600), Bitmap.Config.ARGB_8888)
                    ImageCaptureCallback(it).onCaptureSuccess(jpegFrame(bitmap.apply { eraseColor(-0x333334) }))
                }
                return@run
            }
            val country = "\uD83C\uDDEC\uD83C\uDDE7  United Kingdom"
            val selector = app.getString(R.string.cc_select_issuing_country)
            // With no file left to pick, the camera is chosen: its permission screen's Cancel, then the dialog's confirm.
            val camera = listOf(R.string.cc_common_cancel_verification_dialog_main_action_button_text, R.string.cc_cancel, R.string.cc_take_picture)
                .map { app.getString(it) }.firstOrNull { !files.hasNext() && it in shown }
            val upload = app.getString(R.string.cc_place_holder)
            when {
                country in shown && selector in shown -> click(country).also { if (selector in texts()) clickMain() }
                camera != null -> click(camera)
                upload in shown -> {
                    click(upload)
                    val pick = await("the file picker") { shadowOf(sdk).nextStartedActivityForResult }
                    shadowOf(sdk).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(imageFile(files.next())))
                }
                else -> clickMain()
            }
        }
    }

    private fun imageFile(width: Int): Uri = Uri.fromFile(File.createTempFile("poa", ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(width, width * 3 / 2, Bitmap.Config.ARGB_8888).apply { eraseColor(-0x333334) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })

    private fun documents() = server.snapshot()["documents"]!!.jsonArray.map { it.jsonObject }
    private fun JsonObject.s(key: String) = this[key]!!.jsonPrimitive.content

    /** A council tax bill is sent as a tax document, which the scheme lookup knows. */
    @Test
    fun councilTaxBillUploadedFromAFileIsStoredAndItsIdReachesTheHost() {
        val result = run(ProofOfAddressDocumentType.CouncilTaxBill(), 400)
        val doc = documents().single()
        assertEquals(Result.Success(setOf(Result.StageResult.ProofOfAddress(doc.s("id")))), result)
        assertEquals(listOf("tax_document", "proof_of_address", "upload"), listOf(doc.s("type"), doc.s("classification"), doc["requestMetadata"]!!.jsonObject.s("captureMethod")))
        assertEquals(setOf("front"), doc["sides"]!!.jsonObject.keys)
        assertTrue(screens.any { app.getString(R.string.cc_doc_confirmation_title) in it })
    }

    @Test
    fun drivingLicenceFrontAndBackCapturedByTheCameraAreStoredOnOneDocument() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = run(ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument())
        val doc = documents().single()
        assertEquals(Result.Success(setOf(Result.StageResult.ProofOfAddress(doc.s("id")))), result)
        assertEquals(listOf("driving_license", "proof_of_address", "GB"), listOf(doc.s("type"), doc.s("classification"), doc.s("issuingCountry")))
        assertEquals(setOf("front", "back"), doc["sides"]!!.jsonObject.keys)
        assertEquals(listOf("live", "Back Camera"), doc["requestMetadata"]!!.jsonObject.let { listOf(it.s("captureMethod"), it.s("cameraName")) })
        assertTrue(screens.any { app.getString(R.string.cc_scanner_quality_checker_main_action_button_text) in it }) // both sides' checks may show as one screen
        // The scanners' work contexts ended with the SDK's activity.
        assertTrue(scannerModels.isNotEmpty() && scannerModels.all { it.viewModelContext[Job]!!.isCancelled && it.backgroundContext[Job]!!.isCancelled })
    }

    @Test
    fun whenTakePhotoIsChosenTheLicenceGuidanceAsksForCameraAccess() {
        assertEquals(Result.Canceled, run(ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument()))
        val guidance = screens.indexOfFirst { app.getString(R.string.cc_document_capture_guidance_screen_title) in it }
        assertTrue(app.getString(R.string.cc_permission_screen_title) in screens[guidance + 1])
        assertTrue(documents().isEmpty())
    }

    @Test
    fun tooSmallUploadIsRejectedThenARetakeIsStored() {
        val result = run(ProofOfAddressDocumentType.BankStatement(), 40, 400)
        assertTrue(screens.any { "The image is 40x60, at least 64 px per side is needed" in it })
        val doc = documents().single()
        assertEquals(Result.Success(setOf(Result.StageResult.ProofOfAddress(doc.s("id")))), result)
        assertEquals(setOf("front"), doc["sides"]!!.jsonObject.keys)
    }

    companion object {
        var type: ProofOfAddressDocumentType = ProofOfAddressDocumentType.UtilityBill()
    }
}
