package com.gallerex.sdk.presentation.selfie

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState

/**
 * Renders the analysis result again on recomposition.
 *
 * This lambda captures the `analysisResult` and displays it in a `SelfieScanResultToast`.
 *
 * @property analysisResult The result of the image analysis to be displayed.
 */
class AnalysisResultRecomposeLambda(val analysisResult: ImageRecognizerState?) {

    /**
     * Displays the analysis result in a `SelfieScanResultToast`.
     */
    @Composable
    operator fun invoke() {
        // A null result is passed through unchanged, so the toast decides what a missing analysis
        // shows.
        SelfieScanResultToast(state = analysisResult)
    }
}
