/*
 * Suspending function object that wires the scanner's flows into the given scope. It first
 * collects capture events, storing each TakePictureResult through BitmapStoreJob, then waits and
 * collects analyzer results into the view model's state. Both launchIn calls return at once, so
 * the collectors keep running in the scope after invoke returns.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.domain.analyzer.AnalyzerResult
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import com.gallerex.sdk.domain.usecase.common.TakePictureResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ScannerFlowStarter(
    private val captureUseCase: PhotoCaptureUseCase,
    private val imageAnalyzer: ImageAnalyzerHolder,
    private val viewModel: DocumentScannerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        captureUseCase.captureEvents.asSharedFlow().filterIsInstance<TakePictureResult>().onEach(BitmapStoreJob(viewModel)::store).launchIn(scope)
        // The capture collector starts before this pause, so it is already listening when a done
        // result requests a photo; analyzer results are collected only after two seconds.
        delay(2000L);
        imageAnalyzer.resultFlow.asSharedFlow().filterIsInstance<AnalyzerResult>().onEach { scanningResult: AnalyzerResult ->
            if (scanningResult.state == DetectionStateDone) {
                viewModel.analyzerJobContext.cancelChildren()
                viewModel.scannerMediator.stopAnalysis()
                viewModel.updateState(isLoading = true)
                viewModel.croppedImageCapture.takePhoto()
            }
            viewModel.updateState(analysisResult = scanningResult)
        }.launchIn(scope)
    }
}
