package com.gallerex.sdk.presentation.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Base text styles of the SDK; Roboto is the platform default family on Android. */
object AppTypography {
    val roboto: FontFamily = FontFamily.Default
    val fontFamily: FontFamily = roboto

    /**
     * Bold text in the SDK family at the given size; other TextStyle fields keep their defaults.
     */
    fun headingStyle(fontSize: TextUnit): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = FontWeight.Bold, fontFamily = fontFamily)

    /**
     * The theme argument is not read; the result is whatever LocalTypography the composition
     * provides.
     */
    @Composable
    fun typography(theme: MaterialTheme): ResolvedTypographySpec = LocalTypography.current

    @Composable
    fun getAppTypography(theme: MaterialTheme = MaterialTheme): SdkTextStyles = theme.appTypography

    fun bodyStyle(fontSize: TextUnit): TextStyle =
        TextStyle(fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
}
