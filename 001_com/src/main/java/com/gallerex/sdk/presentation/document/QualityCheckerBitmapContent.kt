/*
 * Shows the captured image in the quality checker column once loading ends, and routes taps to the
 * view model's mainImageClick.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData

internal class QualityCheckerBitmapContent(private val scanState: ScreenState, private val callbacks : DocumentViewModel) {
    @Composable
    fun ColumnScope.Content() {
        if(scanState.isLoading)
            return
        // When the data or its bitmap is null, MainImageHolder still renders, receiving a null
        // bitmap.
        val scanData = scanState.data as ScannerQualityCheckerData?
        val bitmap = scanData?.bitmap

        MainImageHolder(bitmap, callbacks::mainImageClick)
    }
}
