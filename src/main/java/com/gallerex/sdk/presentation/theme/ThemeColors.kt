package com.gallerex.sdk.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * SDK colors by the roles screens ask for: the default palette (of [ThemeColors2]) or, through [fromTokens], a session's
 * colours; the constructor takes the colours [toResolvedTokens] reads.
 */
open class ThemeColors(
    val primary: Color = Color(0xFF1683FB),
    val onPrimary: Color = Color.White,
    val secondary: Color = Color(0xFFA3B8C6),
    val onSecondary: Color = Color.Black,
    val tertiary: Color = secondary,
    val onTertiary: Color = Color.Black,
    val surface: Color = Color.White,
    val onSurface: Color = Color.Black,
    val background: Color = Color.White,
    val onBackground: Color = Color.Black,
    val border: Color = Color(0xFFCCCCCC),
    val onBorder: Color = Color.Black,
    val error: Color = Color(0xFFD34836),
    val onError: Color = Color.White,
    val disabled: Color = Color(0xFFCCCCCC),
    val hint: Color = Color(0xFF888888),
    val success: Color = Color(0xFF008836),
    val warning: Color = Color(0xFFF5A623),
    val scrim: Color = Color(0x88444444),
    val shadow: Color = Color(0xDD000000),
    val overlay: Color = Color(0x73000000),
    val white: Color = Color.White,
    val black: Color = Color.Black,
    val info: Color = primary,
    val neutral: Color = Color(0xFF888888),
    val highlight: Color = primary,
    val link: Color = primary,
    val placeholder: Color = Color(0xFF888888),
    val divider: Color = Color(0xFFCCCCCC),
    val muted: Color = Color(0xFF888888),
) {
    /** The default palette: what compositions without a provider read. */
    companion object INSTANCE : ThemeColors() {
        /** The colours of one mode of the session's theme (the inverse of [toResolvedTokens]). */
        fun fromTokens(set: DesignTokenSet) = ThemeColors(
            Color(set.primaryColorRole.bgDefault), Color(set.primaryColorRole.onDefault), Color(set.secondaryColorRole.bgDefault),
            Color(set.secondaryColorRole.onDefault), Color(set.tertiaryColorRole.bgDefault), Color(set.tertiaryColorRole.onDefault),
            Color(set.surfaceRole.bgDefault), Color(set.surfaceRole.onDefault), Color(set.bgRole.bgDefault), Color(set.bgRole.onDefault),
            Color(set.borderRole.bgDefault), Color(set.borderRole.onDefault), Color(set.errorRole.bgDefault), Color(set.errorRole.onDefault),
            Color(set.disabledColor), Color(set.hintColor), Color(set.successColor), Color(set.warningColor), Color(set.scrimColor),
            Color(set.shadowColor), Color(set.overlayColor), Color(set.whiteColor), Color(set.blackColor), Color(set.infoColor),
            Color(set.neutralColor), Color(set.highlightColor), Color(set.linkColor), Color(set.placeholderColor),
            Color(set.dividerColor), Color(set.mutedColor),
        )
    }

    /**
     * The properties below are set from the constructor values, so on a fromTokens instance they
     * follow the session colours. gray, lightGray, warningBackground and surfaceVariant are fixed
     * and ignore the theme.
     */
    val gray = Color(0xFF888888)
    val lightGray = Color(0xFFCCCCCC)
    /**
     * Required and mandatory marks use the error colour.
     */
    val requiredMark = error
    val mandatoryColor = error
    val warningBackground = Color(0xFFFBEDEB)
    val watermarkColor = black

    /**
     * Each alias copies its value once at construction; the instance never changes afterwards.
     */
    val backgroundColor = background
    val surfaceVariant = Color(0xFFD6D6D6)
    val surfaceContainer = surfaceVariant
    val cardBackground = surface
    val cardBackgroundColor = surface
    val dialogBackground = surface
    val sheetBackground = surface
    val bottomSheetBackground = surface
    val fieldBackground = surface
    val fieldBackgroundColor = surface
    val bottomBarBackground = background
    val inputBackground = surface
    val dropdownBackground = surface
    val containerColor = surface
    val alertContainer = warningBackground

    /**
     * Main text follows onBackground or onSurface. Secondary, description, instruction and footer
     * text use the fixed gray, not hint or neutral.
     */
    val text = onBackground
    val textColor = onBackground
    val textPrimary = onBackground
    val primaryText = onBackground
    val primaryTextColor = onBackground
    val titleText = onBackground
    val titleColor = onBackground
    val headingColor = onBackground
    val bodyText = onBackground
    val bodyTextColor = onBackground
    val bodyColor = onBackground
    val onSurfaceColor = onSurface
    val contentColor = onBackground
    val basicBlack = black
    val clDarkColor = black
    val labelTextColor = onBackground
    val fieldTextColor = onSurface
    val textSecondary = gray
    val secondaryTextColor = gray
    val subtitleText = gray
    val descriptionText = gray
    val subTitleColor = gray
    val instructionsColor = gray
    val alertDialogTitleColor = onSurface
    val footerText = gray
    val placeholderTextColor = gray

    /**
     * Accents, icons and progress follow primary.
     */
    val accent = primary
    val accentColor = primary
    val loadingIndicator = primary
    val primaryColor = primary
    val selectedColor = primary
    val linkColor = link
    val iconTint = primary
    val defaultTint = primary
    val iconColor = primary
    val progressIndicator = primary
    val inputFocusedBorder = primary
    val languageSwitcher = primary
    val backButton = primary
    val buttonBackground = primary
    /**
     * This stays black, and stepCompletedText stays white, whatever onPrimary is.
     */
    val buttonContent = black
    val stepCompletedColor = primary
    val stepPendingColor = surfaceVariant
    val stepCompletedText = white
    val stepText = onBackground
    val topBarText = onBackground
    val topBarContent = onBackground

    /**
     * Card, input, track and unselected borders use the fixed lightGray, not border.
     */
    val borderColor = border
    val dividerColor = divider
    val outline = border
    val cardBorderColor = lightGray
    val lightBorderColor = lightGray
    val inputBorder = lightGray
    val progressTrack = lightGray
    val unselectedColor = lightGray

    val errorColor = error
    val errorText = error
    val errorTextColor = error
    val errorBorder = error
    val errorBorderColor = error
    val successColor = success
    /**
     * Toast and warning text is fixed black on the fixed warningBackground; only the icons follow
     * error.
     */
    val backdropColor = black
    val toneAccent = primary
    val toneAlert = warning
    val transparent = Color.Transparent
    val toastBackground = warningBackground
    val toastIcon = error
    val toastTitle = black
    val toastDescription = black
    val warningIcon = error
    val warningTitleText = black
    val warningDescriptionText = black
}

/** Colors of the current composition; Kotlin callers use this accessor name of [localSdkColors]. */
@Composable
@ReadOnlyComposable
internal fun getLocalSdkColors(theme: MaterialTheme = MaterialTheme): ThemeColors = theme.localSdkColors

/**
 * The JvmName keeps this apart from getLocalSdkColors(MaterialTheme), which has the same JVM
 * signature.
 */
@JvmName("localSdkColorsOf")
@Composable
@ReadOnlyComposable
internal fun MaterialTheme.getLocalSdkColors(): ThemeColors = localSdkColors
