package com.gallerex.sdk.presentation

import android.view.WindowManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.lifecycle.ViewModelProvider
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.SdkLanguage
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.presentation.theme.DesignTokenScale
import com.gallerex.sdk.presentation.theme.DesignTokens
import com.gallerex.sdk.presentation.theme.LookAndFeel
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import com.gallerex.sdk.presentation.theme.SdkColors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Theming, branding and language options, run from the example host. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class HostThemingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun argb(c: Long) = Color(c).toArgb()

    private fun HostDriver.theme(): ResolvedDesignTokens = ViewModelProvider(sdk)[SdkViewModel::class.java].themeFlow.value

    @Test
    fun tokensColorsLookAndFeelBrandTextAndSecureWindow() {
        var theme: ResolvedDesignTokens? = null
        var secure = false
        val seen = mutableListOf<String>()
        hostRun(compose, mapOf("enableTextBrand" to "true"), {
            it.withStages(Stage.DefaultStage.Welcome(), Stage.DefaultStage.Complete())
                .withLookAndFeel(LookAndFeel(primaryButtonBgColor = Color(0xFF010101), backgroundDividerColor = Color(0xFF020202)))
                .withCustomColors(SdkColors(primary = Color(0xFF030303), secondary = Color(0xFF040404)))
                .withDesignTokens(DesignTokens(rounding = DesignTokenScale(md = 12)))
                .withBrandText("Acme Bank")
                .withScreenCaptureDisabled(true)
        }) { texts ->
            seen += texts
            theme = theme()
            secure = sdk.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
            clickMain()
        }
        assertTrue("Acme Bank" in seen)
        assertTrue(secure)
        theme!!.lightColors.let {
            assertEquals(argb(0xFF030303), it.primaryColorRole.bgDefault.toInt()) // the custom colors win over the look and feel
            assertEquals(argb(0xFF040404), it.secondaryColorRole.bgDefault.toInt())
            assertEquals(argb(0xFF020202), it.dividerColor.toInt())
        }
        assertEquals(12, theme!!.designMetrics.rounding.md)
    }

    @Test
    fun tokenJsonKeptWhenALaterJsonIsBadAndBrandLogo() {
        var theme: ResolvedDesignTokens? = null
        var bad: Throwable? = null
        var logos = 0
        hostRun(compose, mapOf("enableCustomLogo" to "true"), {
            it.withStages(Stage.DefaultStage.Welcome(), Stage.DefaultStage.Complete())
                .withDesignTokens("""{"colors":{"light":{"primary":{"bg":{"default":"#112233"}}}}}""")
                .withBrandLogo(R.drawable.back_button)
            bad = runCatching { it.withDesignTokens("""{"colors":{"light":{"error":{"bg":{"default":"red"}}}}}""") }.exceptionOrNull()
        }) {
            theme = theme()
            logos = maxOf(logos, compose.onAllNodesWithContentDescription(sdk.getString(R.string.cc_logo)).fetchSemanticsNodes().size)
            clickMain()
        }
        assertTrue(bad is IllegalArgumentException)
        assertEquals(argb(0xFF112233), theme!!.lightColors.primaryColorRole.bgDefault.toInt())
        assertEquals(2, logos) // the brand logo beside the GalleRex mark
    }

    @Test
    fun customLanguageGetsItsConsentPageAndBrandTextResource() {
        val seen = mutableListOf<String>()
        var page: String? = null
        hostRun(compose, mapOf("enableTextBrand" to "true"), {
            it.withStages(Stage.DefaultStage.Welcome(), Stage.DefaultStage.UserConsent()).withCustomLanguage(SdkLanguage.DE)
                .withBrandText(R.string.cc_recovery_button_open_settings)
        }) { texts ->
            seen += texts
            if (sdk.getString(R.string.cc_accept) in texts) page = await("the terms page") { consentPage() }
            clickMain()
        }
        assertTrue(seen.containsAll(listOf("DE", "Deutsch (Deutschland)", RuntimeEnvironment.getApplication().getString(R.string.cc_recovery_button_open_settings))))
        assertTrue(page!!.contains("Nutzungsbedingungen"))
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    fun deviceLocaleWithoutAPageGetsTheEnglishOne() {
        val seen = mutableListOf<String>()
        var page: String? = null
        hostRun(compose, options = { it.withStages(Stage.DefaultStage.Welcome(), Stage.DefaultStage.UserConsent()) }) { texts ->
            seen += texts
            if (sdk.getString(R.string.cc_accept) in texts) page = await("the terms page") { consentPage() }
            clickMain()
        }
        assertTrue("français (France)" in seen)
        assertTrue(page!!.contains("Terms of use"))
    }
}
