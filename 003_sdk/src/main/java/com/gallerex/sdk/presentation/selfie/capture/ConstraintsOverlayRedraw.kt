/*
 * Passes the capture state, active flag and both offsets through unchanged to SelfieInstruction,
 * called on this BoxWithConstraints scope so its constraints stay available there.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

@Composable
fun BoxWithConstraintsScope.ConstraintsOverlayRedraw(
    captureState: SelfiePhotoCameraViewData,
    isActive: Boolean,
    offsetX: Float,
    offsetY: Float
) {
    this@ConstraintsOverlayRedraw.SelfieInstruction(captureState, isActive, offsetX, offsetY)
}
