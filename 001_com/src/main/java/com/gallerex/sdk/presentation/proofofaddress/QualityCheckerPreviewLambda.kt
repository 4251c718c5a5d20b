/*
 * Column content for the quality checker that shows the captured image once loading has finished
 * and sends clicks on it to the view model's mainImageClick.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData

internal class QualityCheckerPreviewLambda(
    private val uiState: ScreenState,
    private val viewModel: ProofOfAddressViewModel2
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Nothing is drawn while loading.
        if (!uiState.isLoading) {
            // Null data gives MainImageHolder a null bitmap, and non-null data must be
            // ScannerQualityCheckerData or the cast throws.
            val qualityData = uiState.data as ScannerQualityCheckerData?

            MainImageHolder(
                bitmap = qualityData?.bitmap,
                callback = MainImageClickRef(viewModel)
            )
        }
    }
}
