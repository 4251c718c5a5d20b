/*
 * Applies each analyzer result to the viewModel. On DetectionStateDone it first stops scanning,
 * resets the state and requests a cropped photo.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import kotlinx.coroutines.cancelChildren

internal class AnalyzerResultCollector(
    private val viewModel: ProofOfAddressViewModel4
) {
    suspend operator fun invoke(result: AnalysisResult) {
        // Detection finished: stop scanning and capture the cropped image
        if (result.state == DetectionStateDone) {
            viewModel.viewModelContext.cancelChildren()

            viewModel.analysisState.stopAnalysis()

            viewModel.updateState(resetState = true)

            viewModel.croppedImageCapture.takePhoto()

        }

        // Reached for every result, including the done one, so the final result is written after
        // the reset.
        viewModel.updateState(analyzingResult = result)
    }
}
