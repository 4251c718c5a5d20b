/*
 * Stores a composable lambda and invokes it when Content is composed.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.runtime.Composable

class ThemeContentWrapper(private val content: @Composable () -> Unit) {
    @Composable
    fun Content() {
        content()
    }
}
