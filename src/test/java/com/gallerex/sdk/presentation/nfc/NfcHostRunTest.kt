package com.gallerex.sdk.presentation.nfc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.example.ExampleHostActivity
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.nfc_plugin.presentation.rfid.RFIDActivity
import com.gallerex.sdk.presentation.document.DocumentRunTest
import com.gallerex.sdk.stubs.server.ReplacementServer
import com.gallerex.sdk.stubs.server.str
import com.google.mlkit.common.internal.MlKitInitProvider
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.serialization.json.jsonArray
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
import org.robolectric.annotation.GraphicsMode

/** Stage.NFC from the example host: after an identity card upload on a device with NFC, the guidance starts the reader (the stand-in has none). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [HostDriver.UnrootedDevice::class, DocumentRunTest.BrightRegionText::class],
    instrumentedPackages = ["com.scottyab.rootbeer", "com.google.mlkit.vision.text"])
class NfcHostRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    class Host : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) {
            sdk.withStages(Stage.CustomStage.Document(IdentityDocumentType.NationalIdentityCard(), useLiveCaptureOnly = false),
                Stage.CustomStage.NFC(), Stage.DefaultStage.Complete()).withCountries(Country.DE)
        }
    }

    @Test
    fun chipReadWithoutReaderIsReportedAndTheFlowGoesOn() {
        val server = ReplacementServer(port = 0).start()
        val app = RuntimeEnvironment.getApplication()
        StageNavigator.activeTaskId = null
        System.setProperty("gallerex.backend.url", server.baseUrl)
        runCatching { Robolectric.setupContentProvider(MlKitInitProvider::class.java) }
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val guidance = app.getString(R.string.cc_nfc_capture_guidance_screen_title)
        var read = false
        var picks = 0
        val result = try {
            HostDriver(compose, server).run(Host::class.java) { shown ->
                when {
                    guidance in shown && !read -> {
                        clickMain()
                        val request = await("the reader") { shadowOf(sdk).nextStartedActivityForResult }
                        val reader = Robolectric.buildActivity(RFIDActivity::class.java, request.intent).setup().get()
                        shadowOf(Looper.getMainLooper()).idle()
                        shadowOf(sdk).receiveResult(request.intent, shadowOf(reader).resultCode, shadowOf(reader).resultIntent)
                        read = true
                    }
                    app.getString(R.string.cc_place_holder) in shown -> {
                        click(app.getString(R.string.cc_place_holder))
                        val request = await("the picker") { shadowOf(sdk).nextStartedActivityForResult }
                        shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(1200 - 200 * picks++))))
                    }
                    else -> clickMain()
                }
            }
        } finally {
            server.stop()
            System.clearProperty("gallerex.backend.url")
        }
        assertTrue(read && picks == 2)
        val events = server.snapshot()["analyticsEvents"]!!.jsonArray.map { it.str("event") }
        assertTrue(events.toString(), "NFC_ERROR_READER_UNAVAILABLE" in events)
        val document = server.snapshot()["documents"]!!.jsonArray.single().str("id")!!
        assertEquals(Result.Success(setOf(Result.StageResult.Document(document))), result)
    }

    private fun image(width: Int) = File.createTempFile("doc", ".jpg").also {
        val img = BufferedImage(width, width * 2 / 3, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().run { color = Color.WHITE; fillRect(width / 8, width / 12, width * 3 / 4, width / 2) }
        ImageIO.write(img, "jpg", it)
    }
}
