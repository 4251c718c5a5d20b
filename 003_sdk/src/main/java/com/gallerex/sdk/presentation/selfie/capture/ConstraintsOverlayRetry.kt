/*
 * Calls SelfieInstruction on the enclosing BoxWithConstraints scope with the capture state, active
 * flag and x/y offsets exactly as received, adding no logic.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

@Composable
fun BoxWithConstraintsScope.ConstraintsOverlayRetry(
    captureState: SelfiePhotoCameraViewData,
    isActive: Boolean,
    offsetX: Float,
    offsetY: Float
) {
    this@ConstraintsOverlayRetry.SelfieInstruction(captureState, isActive, offsetX, offsetY)
}
