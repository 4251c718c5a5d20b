/*
 * Applies one frame analysis result to the selfie view model: first the scan-cancel step, then the
 * scanner state update.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.domain.analyzer.FrameAnalysisResult
import kotlinx.coroutines.coroutineScope

internal class SelfieAnalysisResultHandler(private val analysisResult: FrameAnalysisResult, private val viewModel: SelfiePhotoViewModel) {
    suspend fun run() {
        coroutineScope {
            viewModel.CancelScanCoroutine(analysisResult)
        }
        // Runs only after the coroutineScope block has returned.
        viewModel.updateScannerState(analysisResult = analysisResult)
    }
}
