/*
 * Returns a composable lambda that shows text in the theme's hint style, recolored to the SDK hint
 * color and set in italics.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Null, empty or whitespace-only text renders nothing, leaving the slot empty.
 */
internal fun ItalicTextLambda(text: String?): @Composable () -> Unit = {
    if (!text.isNullOrBlank()) Text(text = text, style = AppTypography.typography(MaterialTheme).hintStyle.copy(color = getLocalSdkColors(MaterialTheme).hintColor, fontStyle = FontStyle.Italic))
}
