/*
 * Viewport content for the quality-checker screen. When not processing, it shows the captured
 * bitmap, and tapping the image opens the zoom screen.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData

internal class QualityCheckerContentRenderer(
    private val state: CaptureUiState,
    private val vm: ProofOfAddressViewModel2
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        if (!state.isProcessing) {
            // Null checker data gives a null bitmap, which is passed on unchanged. Other data
            // types make the cast throw.
            val bitmap = ((state.qualityCheckerData) as ScannerQualityCheckerData?)?.bitmap
            showMainImageHolder(
                bitmap,
                MainImageClickNavigation(vm)
            )
        }
    }
}
