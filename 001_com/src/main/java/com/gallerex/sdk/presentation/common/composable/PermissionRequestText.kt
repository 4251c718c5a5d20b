/*
 * Displays a fixed string as Text, with the SDK body typography and primary text color read from
 * the theme each time invoke runs in composition.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.theme.getLocalSdkColors
import com.gallerex.sdk.presentation.theme.getLocalSdkTypography

internal class PermissionRequestText(
    private val text: String,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text, style = MaterialTheme.getLocalSdkTypography().body, color = MaterialTheme.getLocalSdkColors().textPrimary
        )
    }
}
