package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState

/**
 * Renders the top area again on recomposition.
 *
 * @property uiState The UI state passed to the top area.
 */
class CameraViewRecomposeLambda(val uiState: ScreenState) {

    /**
     * Displays the top area for the captured UI state.
     */
    @Composable
    operator fun invoke() {
        // The state captured at construction is forwarded as is to the top area.
        TopArea(uiState)
    }
}
