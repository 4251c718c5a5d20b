/*
 * A composable that shows optional italic caption text in the theme's hint color. It draws nothing
 * for null, empty or whitespace-only text.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors

@Composable
fun FieldSectionSerializer(text: String?) {
    // Blank strings are dropped here, so no empty Text takes up layout space.
    text?.takeIf { it.isNotBlank() }?.let {
        Text(
            text = it,
            style = MaterialTheme.appTypography.caption.copy(
                color = MaterialTheme.sdkColors.hint,
                fontStyle = FontStyle.Italic
            )
        )
    }
}
