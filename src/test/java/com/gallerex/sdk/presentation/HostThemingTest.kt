package com.gallerex.sdk.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.WindowManager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.SdkLanguage
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.example.HostDriver
import com.gallerex.sdk.presentation.common.utils.AppShapes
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
import org.robolectric.annotation.GraphicsMode

/** Theming, branding and language options, run from the example host. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostDriver.UnrootedDevice::class], instrumentedPackages = ["com.scottyab.rootbeer"])
class HostThemingTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Packs a color into the ARGB Int that both bitmap pixels and the resolved tokens' toInt()
     * values use, so they can be compared directly.
     */
    private fun argb(c: Long) = Color(c).toArgb()

    /**
     * ViewModelProvider on the SDK activity returns the activity's own SdkViewModel, so this is
     * the theme the screens are drawn with.
     */
    private fun HostDriver.theme(): ResolvedDesignTokens = ViewModelProvider(sdk)[SdkViewModel::class.java].themeFlow.value

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the welcome screen's background is read from a drawn pixel
    fun tokensColorsLookAndFeelBrandTextAndSecureWindow() {
        // Filled in from the step lambda and only asserted once hostRun returns.
        var theme: ResolvedDesignTokens? = null
        var secure = false
        val seen = mutableListOf<String>()
        var drawn: Pair<Int, Color>? = null
        var corners: Shape? = null
        hostRun(compose, mapOf("enableTextBrand" to "true"), {
            it.withStages(Stage.DefaultStage.Welcome(), Stage.DefaultStage.Complete())
                .withLookAndFeel(LookAndFeel(primaryButtonBgColor = Color(0xFF010101), backgroundDividerColor = Color(0xFF020202),
                    backgroundColor = Color(0xFF0A5F0A), bodyTextColor = Color(0xFF7B1FA2)))
                .withCustomColors(SdkColors(primary = Color(0xFF030303), secondary = Color(0xFF040404)))
                .withDesignTokens(DesignTokens(rounding = DesignTokenScale(md = 12)))
                .withBrandText("Acme Bank")
                .withScreenCaptureDisabled(true)
        }) { texts ->
            seen += texts
            theme = theme()
            // Kotlin's infix `and` binds tighter than `!=`, so this reads as (flags and
            // FLAG_SECURE) != 0.
            secure = sdk.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
            // Only the welcome screen is measured; the other screens just advance.
            if (sdk.getString(R.string.cc_welcome_title) in texts) {
                val page = compose.onNodeWithTag("screen_content_container").fetchSemanticsNode().boundsInWindow
                // Draws the whole decor view into a bitmap, so the pixel read below is what was
                // actually rendered.
                val window = sdk.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
                val layout = mutableListOf<TextLayoutResult>()
                // The text layout action fills the list with the title's layout, whose style holds
                // the color the title is drawn in.
                compose.onNodeWithText(sdk.getString(R.string.cc_welcome_title)).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layout)
                drawn = window.getPixel(page.left.toInt() + 2, page.center.y.toInt()) to layout.single().layoutInput.style.color // the content's start padding
                // Read while the SDK's theme is in effect, so it reflects the tokens' rounding.
                corners = AppShapes.shapes.medium
            }
            // Every screen advances, so the run ends after Complete.
            clickMain()
        }
        assertTrue("Acme Bank" in seen)
        assertTrue(secure)
        assertEquals(argb(0xFF0A5F0A) to Color(0xFF7B1FA2), drawn) // the look and feel's background and text on the welcome screen
        assertEquals(RoundedCornerShape(12.dp), corners) // the tokens' rounding
        theme!!.lightColors.let {
            // primary and secondary come from the custom colors, but the divider, which they do
            // not set, still comes from the look and feel.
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
            // The bad JSON is expected to throw. The assertion below shows that the earlier token
            // JSON still applies afterwards.
            bad = runCatching { it.withDesignTokens("""{"colors":{"light":{"error":{"bg":{"default":"red"}}}}}""") }.exceptionOrNull()
        }) {
            theme = theme()
            // The largest logo count seen on any screen, so screens without the logo do not lower
            // it.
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
            // Once the accept button shows, waits for the terms page to load before reading it.
            if (sdk.getString(R.string.cc_accept) in texts) page = await("the terms page") { consentPage() }
            clickMain()
        }
        // The language's code and its display name both appear among the shown texts. The brand
        // text resource shows up as the application resolves it.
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
