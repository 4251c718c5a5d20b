package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.localSdkColors
import com.gallerex.sdk.presentation.common.composable.AlertDialogTitleText as alertDialogTitle
import com.gallerex.sdk.presentation.common.composable.CommonBodyText as commonBody
import com.gallerex.sdk.presentation.common.composable.CommonTitleText as commonTitle
import com.gallerex.sdk.presentation.common.composable.InstructionsText as instructions
import com.gallerex.sdk.presentation.common.composable.MarqueeText as marquee
import com.gallerex.sdk.presentation.common.composable.SmallBodyText as smallBody
import com.gallerex.sdk.presentation.common.composable.SubTitleText as subTitle

/** The text composables of CommonTexts.kt under the name callers qualify them with. */
internal object CommonTexts {
    /**
     * Each member forwards to the top-level composable through an import alias. An unqualified
     * call to the same name would resolve to the member itself and recurse.
     */
    @Composable
    fun CommonTitleText(
        modifier: Modifier = Modifier.fillMaxWidth(),
        text: String,
        color: Color = MaterialTheme.localSdkColors.titleColor,
        textAlign: TextAlign = TextAlign.Center,
    ) = commonTitle(modifier, text, color, textAlign)

    @Composable
    fun AlertDialogTitleText(
        modifier: Modifier = Modifier,
        text: String,
        textAlign: TextAlign = TextAlign.Center,
        color: Color = MaterialTheme.localSdkColors.alertDialogTitleColor,
    ) = alertDialogTitle(modifier, text, textAlign, color)

    /**
     * textAlign has no default here, so every caller must pass it.
     */
    @Composable
    fun SubTitleText(
        modifier: Modifier = Modifier.fillMaxWidth(),
        text: String,
        textAlign: TextAlign,
        color: Color = MaterialTheme.localSdkColors.subTitleColor,
    ) = subTitle(modifier, text, textAlign, color)

    /**
     * Text-only overload. It resolves to the full form below because a Modifier is passed first,
     * so it does not call itself.
     */
    @Composable
    fun InstructionsText(text: String) = InstructionsText(Modifier.fillMaxWidth(), text)

    @Composable
    fun InstructionsText(
        modifier: Modifier = Modifier.fillMaxWidth(),
        text: String,
        color: Color = MaterialTheme.localSdkColors.instructionsColor,
        textAlign: TextAlign = TextAlign.Center,
    ) = instructions(modifier, text, color, textAlign)

    @Composable
    fun CommonBodyText(
        modifier: Modifier = Modifier.fillMaxWidth(),
        text: String,
        color: Color = MaterialTheme.localSdkColors.bodyColor,
    ) = commonBody(modifier, text, color)

    /**
     * maxLines defaults to no limit. marquee and textAlign pass through unchanged.
     */
    @Composable
    fun SmallBodyText(
        modifier: Modifier = Modifier.fillMaxWidth(),
        text: String,
        maxLines: Int = Int.MAX_VALUE,
        marquee: Boolean = false,
        textAlign: TextAlign = TextAlign.Start,
        color: Color = MaterialTheme.localSdkColors.bodyColor,
    ) = smallBody(modifier, text, maxLines, marquee, textAlign, color)

    @Composable
    fun MarqueeText(modifier: Modifier, text: String, textStyle: TextStyle, color: Color) =
        marquee(modifier, text, textStyle, color)

    /**
     * A null text is shown as an empty line instead of failing.
     */
    @Composable
    fun RegularText(text: String?) =
        Text(text.orEmpty(), color = MaterialTheme.localSdkColors.bodyColor, style = MaterialTheme.appTypography.dialogBody)

    /**
     * Pairs the alert dialog title colour with the bodyMedium style. fontWeight overrides the
     * style's weight.
     */
    @Composable
    fun MediumBodyText(text: String, fontWeight: FontWeight) =
        Text(text, color = MaterialTheme.localSdkColors.alertDialogTitleColor, fontWeight = fontWeight, style = MaterialTheme.appTypography.bodyMedium)

    /**
     * A null text renders empty. The text is always full width and centred.
     */
    @Composable
    fun TitleText(text: String?, fontWeight: FontWeight) = Text(
        text.orEmpty(), Modifier.fillMaxWidth(), MaterialTheme.localSdkColors.titleColor,
        fontWeight = fontWeight, textAlign = TextAlign.Center, style = MaterialTheme.appTypography.titleStyle,
    )
}
