/*
 * Composable date placeholder that shows the given text, or the DD/MM/YYYY hint when it is null or
 * blank, in the SDK placeholder colour.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class DatePlaceholderText(
    private val placeholder: String?,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = placeholder?.takeIf { it.isNotBlank() } ?: "DD/MM/YYYY",
            color = getLocalSdkColors(MaterialTheme).placeholderTextColor,
        )
    }
}
