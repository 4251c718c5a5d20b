/*
 * A composable function object with no captured state that draws WarmUpCover.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable

internal class WarmUpCoverLambda() {
    @Composable
    operator fun invoke() {
        WarmUpCover()
    }
}
