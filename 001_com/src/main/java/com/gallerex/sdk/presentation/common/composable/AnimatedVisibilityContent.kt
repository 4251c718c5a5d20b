/*
 * Adapts a parameterless composable to a call that receives an AnimatedVisibilityScope, so it can
 * be used where a scoped content block is expected.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedVisibilityContent(
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The scope is not read; the stored content renders as is.
        content()
    }
}
