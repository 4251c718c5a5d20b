package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.gallerex.sdk.presentation.theme.appTypography

/** Small body text, bold when asked (card descriptions). */
@Composable
internal fun createSmallBodyText(text: String, maxLines: Int, bold: Boolean, textAlign: TextAlign, color: Color) = Text(
    text, Modifier.fillMaxWidth(), color, maxLines = maxLines, textAlign = textAlign,
    fontWeight = if (bold) FontWeight.Bold else null, style = MaterialTheme.appTypography.smallBodyStyle,
)
