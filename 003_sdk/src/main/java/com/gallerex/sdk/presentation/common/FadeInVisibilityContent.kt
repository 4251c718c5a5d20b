/*
 * Adapts a plain composable to the AnimatedVisibilityScope content shape, ignoring the scope and
 * only calling the wrapped content.
 */
package com.gallerex.sdk.presentation.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private class FadeInVisibilityContent(
    private val content: @Composable () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        content()
    }
}
