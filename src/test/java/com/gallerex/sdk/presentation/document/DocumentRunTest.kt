package com.gallerex.sdk.presentation.document

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.util.Size
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.lifecycle.ViewModelProvider
import com.gallerex.sdk.domain.usecase.common.ImageCaptureCallback
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.navigation.DocumentCountryScannerBack
import com.gallerex.sdk.navigation.DocumentCountryScannerFront
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.addCamera
import com.gallerex.sdk.presentation.common.camera.computeCropRect
import com.gallerex.sdk.presentation.common.jpegFrame
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.stubs.server.str
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.SdkInitializer
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.di.DataModule
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.presentation.common.ScreenError
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import com.gallerex.sdk.data.remote.repository.RemoteDocumentsRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.stubs.server.ReplacementServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The identity document stage run from a host against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder reads the picked file
@Config(shadows = [HostDriver.UnrootedDevice::class, DocumentRunTest.BrightRegionText::class],
    instrumentedPackages = ["com.scottyab.rootbeer", "com.google.mlkit.vision.text"])
class DocumentRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    class Host : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) {
            sdk.withStages(Stage.CustomStage.Document(IdentityDocumentType.Passport(), IdentityDocumentType.NationalIdentityCard(), IdentityDocumentType.ResidencePermit(),
                useLiveCaptureOnly = if (live) null else false), Stage.DefaultStage.Complete()).withCountries(Country.DE, Country.GB, Country.IT)
            if (live) sdk.withLiveCapture(true).withMlAssistant(false)
        }
    }

    /** ML Kit's recognizer client: its native OCR library does not load on this JVM; one block spans the image's bright pixels (none: no text). */
    @Implements(className = "com.google.mlkit.vision.text.internal.zzn", isInAndroidSdk = false)
    class BrightRegionText {
        @Implementation
        fun process(image: InputImage): Task<Text> {
            val bmp = image.bitmapInternal!!
            val px = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
            val box = Rect(bmp.width, bmp.height, 0, 0)
            px.forEachIndexed { i, c -> if ((c shr 8 and 0xff) > 128) box.union(Rect(i % bmp.width, i / bmp.width, i % bmp.width + 1, i / bmp.width + 1)) }
            return Tasks.forResult(Text("", if (box.isEmpty) emptyList() else listOf(Text.TextBlock("", box, emptyList<Nothing>(), "", null, emptyList<Nothing>()))))
        }
    }

    @Before
    fun start() {
        StageNavigator.activeTaskId = null
        System.setProperty("gallerex.backend.url", server.baseUrl)
        runCatching { Robolectric.setupContentProvider(MlKitInitProvider::class.java) } // Android starts the manifest's providers (once a JVM)
    }

    @After
    fun stop() {
        server.stop()
        (UseCaseProvider.documentStageUseCases.value.documentsRepository as RemoteDocumentsRepository).cache.clear() // ids of this server's documents
        System.clearProperty("gallerex.backend.url")
        live = false
    }

    /** Runs the stage choosing [type] and [country] and uploading a picked file of each size in turn; returns the titles shown and the Result. */
    private fun run(type: Int, country: Int, vararg sizes: Pair<Int, Int>): Pair<List<String>, Result?> {
        val picks = ArrayDeque(sizes.toList())
        val titles = mutableListOf<String>()
        val countryName = text(country)
        val shots = mutableListOf<PhotoCaptureUseCase>()
        val result = HostDriver(compose, server).run(Host::class.java) { shown ->
            titles += shown.first()
            // The scanner: Robolectric's camera gives no image, so the shutter's photo is handed to the code's capture callback.
            if (BaseViewModel.navHostController.currentDestination?.route in listOf(DocumentCountryScannerFront.INSTANCE.route, DocumentCountryScannerBack.INSTANCE.route)) {
                val scanner = ViewModelProvider(BaseViewModel.navHostController.currentBackStackEntry!!)[DocumentScannerViewModel::class.java]
                val capture = { runCatching { scanner.croppedImageCapture }.getOrNull()?.takeIf { it !in shots } }
                await("the camera or the next screen") { capture() != null || texts() != shown }
                capture()?.let {
                    shots += it
                    val shutter = compose.onNodeWithContentDescription(text(R.string.cc_camera_view_shot_image_button_content_description))
                    await("the shutter") { runCatching { shutter.assertExists() }.getOrNull() }.performClick()
                    val (w, h) = picks.removeFirst()
                    val frame = Bitmap.createBitmap(it.previewView.width, it.previewView.height, Bitmap.Config.ARGB_8888)
                    Canvas(frame).drawBitmap(BitmapFactory.decodeFile(image(w, h, type == R.string.cc_passport).path), null,
                        computeCropRect(Size(frame.width, frame.height), it.cameraViewMode, false), null)
                    ImageCaptureCallback(it).onCaptureSuccess(jpegFrame(frame))
                }
                return@run
            }
            when {
                live && text(R.string.cc_take_picture) in shown -> click(text(R.string.cc_take_picture))
                text(R.string.cc_scanner_quality_checker_main_action_button_text) in shown -> click(text(R.string.cc_scanner_quality_checker_main_action_button_text))
                text(R.string.cc_scanner_quality_checker_secondary_action_button_text) in shown -> { titles += shown; click(text(R.string.cc_scanner_quality_checker_secondary_action_button_text)) }
                text(R.string.cc_place_holder) in shown -> {
                    click(text(R.string.cc_place_holder))
                    val request = await("the picker") { shadowOf(sdk).nextStartedActivityForResult }
                    val (w, h) = picks.removeFirst()
                    shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(w, h, type == R.string.cc_passport))))
                }
                text(type) in shown -> click(text(type))
                shown.any { countryName in it } -> compose.onNodeWithText(countryName, substring = true).performClick()
                text(R.string.cc_select_label) in shown -> click(text(R.string.cc_select_label))
                else -> clickMain()
            }
        }
        assertEquals(0, picks.size)
        return titles to result
    }

    private fun document(result: Result?) = server.snapshot().jsonObject["documents"]!!.jsonArray.single().jsonObject.also {
        assertEquals(Result.Success(setOf(Result.StageResult.Document(it.str("id")!!))), result)
    }

    /** Italy is in the server's ID-card list only (not the driving licences'): the card's scheme is read from its own list. */
    @Test
    fun nationalIdCardFrontThenBackUploadedFromDevice() {
        val (titles, result) = run(R.string.cc_national_identity_card, R.string.cc_country_name_it, 1200 to 800, 1000 to 700)
        assertEquals(listOf(text(R.string.cc_document_selector_screen_title), text(R.string.cc_document_capture_guidance_screen_title),
            text(R.string.cc_workflow_please_wait), text(R.string.cc_doc_confirmation_title)), titles.distinct().take(4))
        assertEquals(setOf("front", "back"), document(result)["sides"]!!.jsonObject.keys)
    }

    @Test
    fun imageRejectedByTheServerIsRetaken() {
        val (titles, result) = run(R.string.cc_national_identity_card, R.string.cc_country_name_de, 60 to 40, 1200 to 800, 1200 to 800)
        assertTrue(listOf(text(R.string.cc_doc_quality_issue), text(R.string.cc_scanner_quality_checker_secondary_action_button_text)).all { it in titles })
        assertTrue(titles.any { it.startsWith("The image is ") && it.endsWith("at least 64 px per side is needed") }) // the server's message
        assertEquals(320, document(result)["sides"]!!.jsonObject["front"]!!.jsonObject["width"]!!.jsonPrimitive.int)
    }

    /** Italy is missing from the server's driving-licence list: the still-image check shows the scheme lookup's error instead of crashing. */
    @Test
    fun stillImageOfAnUnlistedLicenceShowsTheSchemeError() {
        SdkInitializer.appContext = RuntimeEnvironment.getApplication()
        DataModule.localStore.saveAuthorizationCredentials(AuthorizationCredentials("client-1", server.mintToken("client-1")))
        val licence = IdentityDocumentType.DrivingLicence()
        val data = DocumentStageNavigationData(Stage.CustomStage.Document(licence), licence, selectedCountry = Country.IT)
        val viewModel = DocumentViewModel(SavedStateHandle(mapOf("nav_data" to Json.encodeToString(DocumentStageNavigationData.serializer(), data))))
        runBlocking { viewModel.performScan(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) }
        shadowOf(Looper.getMainLooper()).idle() // what is queued runs here, not in the next test
        assertEquals(GalleRexErrorCode.UnsupportedCountryTypeCombination, (viewModel.uiState.value.error as ScreenError).errorCode)
    }

    /** Runs [type] with live capture only, the back camera granted. */
    private fun capture(type: Int, country: Int, vararg sizes: Pair<Int, Int>): Result? {
        live = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        addCamera(RuntimeEnvironment.getApplication(), CameraCharacteristics.LENS_FACING_BACK)
        val (titles, result) = run(type, country, *sizes)
        assertTrue(text(R.string.cc_doc_confirmation_title) in titles)
        return result
    }

    /** The United Kingdom is in the server's residence-permit list only (not the ID cards'): the permit's scheme is read from its own list. */
    @Test
    fun residencePermitFrontThenBackCapturedByTheCamera() {
        val doc = document(capture(R.string.cc_residence_permit, R.string.cc_country_name_gb, 1200 to 800, 1200 to 800))
        assertEquals(listOf("residence_permit", "GB", setOf("front", "back")), listOf(doc.str("type"), doc.str("issuingCountry"), doc["sides"]!!.jsonObject.keys))
    }

    @Test
    fun passportCapturedByTheCamera() {
        val result = capture(R.string.cc_passport, R.string.cc_country_name_gb, 1200 to 800)
        assertEquals(listOf("live", "Back Camera"), document(result)["requestMetadata"]!!.jsonObject.let { listOf(it.str("captureMethod"), it.str("cameraName")) })
    }

    @Test
    fun passportWithTheHoldersPhotoUploadedFromDevice() {
        val (titles, result) = run(R.string.cc_passport, R.string.cc_country_name_gb, 1200 to 800)
        assertTrue(text(R.string.cc_doc_confirmation_title) in titles)
        assertEquals(listOf("passport", "front"), document(result).let { listOf(it.str("type"), it["sides"]!!.jsonObject.keys.single()) })
    }

    /** A white page; a passport's also has the holder's photo: a skin-tone face with two dark eyes. */
    private fun image(width: Int, height: Int, passport: Boolean) = File.createTempFile("doc", ".jpg").also {
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().run { color = Color.WHITE; fillRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4)
            if (passport) { color = Color(224, 172, 140); fillRect(width / 5, height / 5, width * 3 / 10, height * 3 / 5)
                color = Color.BLACK; for (x in listOf(29, 41)) fillRect(width * x / 100, height * 2 / 5, width / 40, width / 40) } }
        ImageIO.write(img, "jpg", it)
    }

    companion object {
        var live = false
    }
}
