/*
 * Connects two result flows to the proof-of-address view model, with both collectors running in
 * the scope the caller passes in. Each camera capture passes true to updateBaseState and then
 * sends its bitmap to analyzeBitmap. Each analysis result updates the view model's state. A
 * NoDocumentState result first stops live scanning and triggers a single cropped capture. Calling
 * launch twice on the same scope starts a second pair of collectors, so every result is handled
 * twice.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.domain.analyzer.AnalysisSession
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.usecase.common.CameraCaptureUseCase
import com.gallerex.sdk.presentation.common.updateBaseState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FlowCollectorLauncher(
    private val captureUseCase: CameraCaptureUseCase,
    private val analyzerSource: AnalysisSession,
    private val viewModel: ProofOfAddressStepViewModel) {

    fun launch(scope: CoroutineScope){
        captureUseCase.resultFlow.asSharedFlow().onEach { result ->
            viewModel.updateBaseState(true)
            viewModel.analyzeBitmap(result.bitmap)
        }.launchIn(scope)

        analyzerSource.resultFlow.asSharedFlow().onEach { result ->
            when(result.recognizerState){
                // Stop live scanning and take a single cropped capture instead
                NoDocumentState.INSTANCE ->  with(viewModel){
                    // cancelChildren cancels only the jobs under scopeContext and leaves its
                    // parent job active, so the view model can still launch work there afterwards.
                    scopeContext.cancelChildren()
                    scannerMediator.stopScanning()
                    updateState(true)
                    croppedImageCapture.takePicture()
                }
                else -> {}
            }

            // Runs for every result, NoDocumentState included, after that case has already
            // requested the cropped picture.
            viewModel.updateState(analysisResult = result)

        }.launchIn(scope)
    }
}
