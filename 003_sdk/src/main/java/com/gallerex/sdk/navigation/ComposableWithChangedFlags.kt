/*
 * Wraps a composable lambda so that invoking this object renders it inside ContentContainer.
 */
package com.gallerex.sdk.navigation

import androidx.compose.runtime.Composable

private class ComposableWithChangedFlags(
    private val composableContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ContentContainer(composableContent)
    }
}
