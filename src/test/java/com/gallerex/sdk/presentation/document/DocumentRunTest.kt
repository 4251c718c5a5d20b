package com.gallerex.sdk.presentation.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Stage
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
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import com.google.mlkit.common.internal.MlKitInitProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The identity document stage run from a host against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder reads the picked file
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class DocumentRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    class Host : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) {
            sdk.withStages(Stage.CustomStage.Document(IdentityDocumentType.Passport(), IdentityDocumentType.NationalIdentityCard(),
                useLiveCaptureOnly = false), Stage.DefaultStage.Complete()).withCountries(Country.DE, Country.GB)
        }
    }

    /** Ends the run where it stops here: the quality check waits on ML Kit text recognition, whose native OCR library does not load on this JVM. */
    private class Reached : RuntimeException()

    @Before
    fun start() {
        StageNavigator.activeTaskId = null
        System.setProperty("gallerex.backend.url", server.baseUrl)
        Robolectric.setupContentProvider(MlKitInitProvider::class.java) // Android starts the manifest's providers
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    @Test
    fun countryAndTypeSelectedThenAPickedFileOpensTheQualityCheck() {
        val titles = mutableListOf<String>()
        runCatching {
            HostDriver(compose, server).run(Host::class.java) { shown ->
                titles += shown.first()
                val germany = text(R.string.cc_country_name_de)
                when {
                    text(R.string.cc_workflow_please_wait) in shown -> throw Reached()
                    text(R.string.cc_place_holder) in shown -> {
                        click(text(R.string.cc_place_holder))
                        val request = await("the picker") { shadowOf(sdk).nextStartedActivityForResult }
                        shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(1200, 800))))
                    }
                    text(R.string.cc_national_identity_card) in shown -> click(text(R.string.cc_national_identity_card))
                    shown.any { germany in it } -> compose.onNodeWithText(germany, substring = true).performClick()
                    else -> click(text(R.string.cc_select_label))
                }
            }
        }.onFailure { if (it !is Reached) throw it }
        assertEquals(listOf(text(R.string.cc_document_selector_screen_title), text(R.string.cc_document_capture_guidance_screen_title),
            text(R.string.cc_workflow_please_wait)), titles.distinct())
        assertNotNull(DocumentViewModel.getDocumentPreview2()) // the picked file, as the quality check and upload read it
    }

    private fun image(width: Int, height: Int) = File.createTempFile("doc", ".jpg").also {
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().run { color = Color.WHITE; fillRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4) }
        ImageIO.write(img, "jpg", it)
    }
}
