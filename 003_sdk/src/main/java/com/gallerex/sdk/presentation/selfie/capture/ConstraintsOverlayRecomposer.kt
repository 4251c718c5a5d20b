/*
 * Inside a BoxWithConstraints, forwards the capture state, active flag and x/y offsets unchanged
 * to SelfieInstruction, so that call runs in the same constraints scope.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

@Composable
fun BoxWithConstraintsScope.ConstraintsOverlayRecomposer(
    captureState: SelfiePhotoCameraViewData,
    isActive: Boolean,
    offsetX: Float,
    offsetY: Float
) {
    this@ConstraintsOverlayRecomposer.SelfieInstruction(captureState, isActive, offsetX, offsetY)
}
