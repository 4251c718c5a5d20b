package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.graphics.Color

/** Mount-level brand colours given by the host app; a null role keeps the theme colour. */
data class SdkColors(
    val primary: Color? = null,
    val onPrimary: Color? = null,
    val secondary: Color? = null,
    val onSecondary: Color? = null,
    val tertiary: Color? = null,
    val onTertiary: Color? = null,
    val surface: Color? = null,
    val onSurface: Color? = null,
    val error: Color? = null,
    val onError: Color? = null,
)
