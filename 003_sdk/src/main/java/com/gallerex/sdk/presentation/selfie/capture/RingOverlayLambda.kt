/*
 * A composable function object that draws ChallengeBlurLayer with the visibility flag, oval and
 * modifier fixed at construction.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.common.capture.face.OvalGeometry

internal class RingOverlayLambda(
    private val visible: Boolean,
    private val ring: OvalGeometry,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ChallengeBlurLayer(visible, ring, modifier)
    }
}
