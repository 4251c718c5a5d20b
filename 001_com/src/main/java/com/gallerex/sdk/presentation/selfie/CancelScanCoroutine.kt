/*
 * When an analysis result reaches the done state, this stops analysis, updates state and runs the
 * capture delay; other states change nothing.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.domain.analyzer.AnalysisResult2
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope

internal suspend fun SelfieCameraViewModel.CancelScanCoroutine(analysisResult: AnalysisResult2) {
    if (analysisResult.state == DetectionStateDone) {
        analysisContext.cancelChildren()
        scannerMediator.stopAnalysis()
        updateState(true)
        // coroutineScope suspends until LaunchCaptureDelay and anything launched in this scope
        // have finished.
        coroutineScope {
            LaunchCaptureDelay()
        }
    }
}
