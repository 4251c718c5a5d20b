/*
 * Renders the given content unchanged, inside the Material theme.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.runtime.Composable

class ThemeContent(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        content()
    }
}
