package com.gallerex.sdk.presentation.document

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import com.gallerex.sdk.GalleRexSdk
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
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

/** The identity document stage run from a host against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder reads the picked file
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class DocumentRunTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = ReplacementServer(port = 0).start()

    class Host : ExampleHostActivity() {
        override fun configure(sdk: GalleRexSdk.Builder) = setup(sdk)
    }

    @Before
    fun start() {
        StageNavigator.activeTaskId = null
        org.robolectric.shadows.ShadowLog.stream = System.out
        System.setProperty("gallerex.backend.url", server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("gallerex.backend.url")
    }

    @Test
    fun passportUpload() {
        setup = { it.withStages(Stage.CustomStage.Document(IdentityDocumentType.Passport(), useLiveCaptureOnly = false), Stage.DefaultStage.Complete()).withCountries(Country.DE) }
        var n = 0
        val result = HostDriver(compose, server).run(Host::class.java) { shown ->
            if (++n > 12) error("too many screens")
            if ("Upload from device" in shown && n < 3) {
                click("Upload from device")
                val request = await("the picker") { shadowOf(sdk).nextStartedActivityForResult }
                println("DECODE " + runCatching { com.gallerex.sdk.presentation.common.disk.decodeBitmapOrRenderPdf(sdk, Uri.fromFile(image(1200, 800))) })
                shadowOf(sdk).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image(1200, 800))))
            } else clickMain()
        }
        println("RESULT $result\n${server.snapshot()}")
    }

    private fun image(width: Int, height: Int) = File.createTempFile("doc", ".jpg").also {
        val img = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().run { color = Color.WHITE; fillRect(width / 8, height / 8, width * 3 / 4, height * 3 / 4) }
        ImageIO.write(img, "jpg", it)
    }

    companion object {
        var setup: (GalleRexSdk.Builder) -> Unit = {}
    }
}
