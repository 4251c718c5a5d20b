/*
 * Captures one ScreenError so that each composable invocation redraws the error display with it.
 */
package com.gallerex.sdk.presentation.video

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenError

/** Recomposes showError with the captured error. */
internal class ScreenRecomposeLambda(private val screenContent: ScreenError) {
    @Composable
    operator fun invoke() {
        showError(screenContent)
    }
}
