/*
 * A composable callable object, invoked with a ColumnScope receiver, that renders the top area for
 * the CaptureUiState given at construction.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.CaptureUiState

internal class QualityCheckerContentLambda(
    private val captureState: CaptureUiState
) {
    @Composable
    operator fun ColumnScope.invoke() {
        showTopArea(captureState)
    }
}
