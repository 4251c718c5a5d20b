/*
 * Holds the SDK's named text styles, each with a default size, so a caller can override single
 * entries through the constructor or copy.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal data class SdkTypography(
    val header: TextStyle = AppTypography.textStyle(20.sp),
    val title: TextStyle = AppTypography.textStyle(32.sp),
    val bodyHeader: TextStyle = AppTypography.textStyle(16.sp),
    val body: TextStyle = AppTypography.titleTextStyle(16.sp),
    val body1: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Italic,
        fontFamily = AppTypography.fontFamily
    ),
    val bodySmall: TextStyle = AppTypography.titleTextStyle(13.sp),
    val instructions: TextStyle = AppTypography.textStyle(18.sp),
    val button: TextStyle = AppTypography.textStyle(18.sp),
)
