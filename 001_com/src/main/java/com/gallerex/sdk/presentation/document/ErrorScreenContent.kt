/*
 * Renders a message as centered text that fills the available space, styled with the SDK theme's
 * body typography and text color. The content is a BoxScope extension, so it can only be called
 * inside a Box.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors

internal class ErrorScreenContent(private val message: String) {

    @Composable
    fun BoxScope.Content() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The tag string gives Compose UI tests a handle for finding this error text.
            Text(
                modifier = Modifier.testTag("documentAndCountrySelectorError"),
                text = message,
                style = MaterialTheme.appTypography.body,
                color = MaterialTheme.sdkColors.textColor
            )
        }
    }
}
