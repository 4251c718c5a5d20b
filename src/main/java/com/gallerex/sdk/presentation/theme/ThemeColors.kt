package com.gallerex.sdk.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Default SDK colors (the palette of [ThemeColors2]), by the roles screens ask for. */
object ThemeColors {
    val primary = Color(0xFF1683FB)
    val secondary = Color(0xFFA3B8C6)
    val white = Color.White
    val black = Color.Black
    val gray = Color(0xFF888888)
    val lightGray = Color(0xFFCCCCCC)
    val error = Color(0xFFD34836)
    val requiredMark = error
    val mandatoryColor = error
    val success = Color(0xFF008836)
    val warningBackground = Color(0xFFFBEDEB)
    val shadow = Color(0xDD000000)
    val watermarkColor = black

    val background = white
    val backgroundColor = white
    val surface = white
    val surfaceVariant = Color(0xFFD6D6D6)
    val surfaceContainer = surfaceVariant
    val cardBackground = white
    val cardBackgroundColor = white
    val dialogBackground = white
    val sheetBackground = white
    val bottomSheetBackground = white
    val fieldBackground = white
    val fieldBackgroundColor = white
    val bottomBarBackground = white
    val inputBackground = white
    val dropdownBackground = white
    val containerColor = white
    val alertContainer = warningBackground

    val text = black
    val textColor = black
    val textPrimary = black
    val primaryText = black
    val primaryTextColor = black
    val titleText = black
    val titleColor = black
    val headingColor = black
    val bodyText = black
    val bodyTextColor = black
    val bodyColor = black
    val onSurface = black
    val onSurfaceColor = black
    val contentColor = black
    val basicBlack = black
    val clDarkColor = black
    val labelTextColor = black
    val fieldTextColor = black
    val textSecondary = gray
    val secondaryTextColor = gray
    val subtitleText = gray
    val descriptionText = gray
    val subTitleColor = gray
    val instructionsColor = gray
    val alertDialogTitleColor = black
    val footerText = gray
    val placeholderTextColor = gray

    val accent = primary
    val accentColor = primary
    val loadingIndicator = primary
    val primaryColor = primary
    val selectedColor = primary
    val link = primary
    val linkColor = primary
    val iconTint = primary
    val defaultTint = primary
    val iconColor = primary
    val progressIndicator = primary
    val inputFocusedBorder = primary
    val languageSwitcher = primary
    val backButton = primary
    val buttonBackground = primary
    val buttonContent = black
    val stepCompletedColor = primary
    val stepPendingColor = surfaceVariant
    val stepCompletedText = white
    val stepText = black
    val topBarText = black
    val topBarContent = black

    val border = lightGray
    val borderColor = lightGray
    val divider = lightGray
    val dividerColor = lightGray
    val outline = lightGray
    val cardBorderColor = lightGray
    val lightBorderColor = lightGray
    val inputBorder = lightGray
    val progressTrack = lightGray
    val unselectedColor = lightGray
    val disabled = lightGray

    val errorColor = error
    val errorText = error
    val errorTextColor = error
    val errorBorder = error
    val errorBorderColor = error
    val successColor = success
    val onPrimary = white
    val onSecondary = black
    val tertiary = secondary
    val onTertiary = black
    val onBackground = black
    val onBorder = black
    val onError = white
    val hint = gray
    val warning = Color(0xFFF5A623)
    val scrim = Color(0x88444444)
    val overlay = Color(0x73000000)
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
    val info = primary
    val neutral = gray
    val highlight = primary
    val placeholder = gray
    val muted = gray
}

/** Colors of the current composition; Kotlin callers use this accessor name of [localSdkColors]. */
@Composable
@ReadOnlyComposable
internal fun getLocalSdkColors(theme: MaterialTheme = MaterialTheme): ThemeColors = theme.localSdkColors

@JvmName("localSdkColorsOf")
@Composable
@ReadOnlyComposable
internal fun MaterialTheme.getLocalSdkColors(): ThemeColors = localSdkColors
