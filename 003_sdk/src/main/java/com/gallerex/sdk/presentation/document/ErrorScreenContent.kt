/*
 * Composable callable that shows a single error message centred in the full available space,
 * coloured with the SDK theme's errorText and styled with the AppTypography body style.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.gallerex.sdk.presentation.theme.AppTypography
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

class ErrorScreenContent(
    private val message: String,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = message,
                modifier = Modifier.testTag("documentAndCountrySelectorError"),
                color = MaterialTheme.getLocalSdkColors().errorText,
                style = MaterialTheme.AppTypography.body,
            )
        }
    }
}
