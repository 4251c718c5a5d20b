/*
 * Renders selfie capture content by handing the active flag, oval face geometry and modifier
 * unchanged to challengeBlurLayer.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.common.capture.face.OvalGeometry

@Composable
fun SelfieCaptureContent(
    isActive: Boolean,
    faceState: OvalGeometry,
    modifier: Modifier,
) {
    challengeBlurLayer(
        isActive = isActive,
        faceState = faceState,
        modifier = modifier
    )
}
