/*
 * Holds a capture screen's settings and, when invoked inside composition, passes them to
 * CaptureScreenScaffold: the camera preview fills the viewfinder slot, body content goes below it
 * and overlay content goes in the bottom slot.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.domain.model.BottomLogoState

class CaptureScreenContent(
    private val aspectRatio: Float,
    private val captureUiModel: BottomLogoState,
    private val showBottomBar: Boolean,
    private val onBackClick: (() -> Unit)?,
    private val cameraPreview: @Composable (BoxScope.() -> Unit),
    private val bodyContent: @Composable (() -> Unit),
    private val overlayContent: @Composable (() -> Unit),
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // showBottomBar is passed as the scaffold's enabled flag, and body and overlay are wrapped
        // in new lambdas instead of being passed directly.
        CaptureScreenScaffold(
            ratio = aspectRatio,
            bottomLogoState = captureUiModel,
            enabled = showBottomBar,
            onBackClick = onBackClick,
            viewfinderContent = cameraPreview,
            belowContent = { bodyContent() },
            bottomContent = { overlayContent() },
            modifier = modifier
        )
    }
}
