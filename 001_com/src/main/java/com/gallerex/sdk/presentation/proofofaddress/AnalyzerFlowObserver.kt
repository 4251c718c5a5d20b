/*
 * Wires the two event streams of the proof-of-address scan to their handlers on the shared
 * viewModel. Photo capture results go to ProofOfAddressBitmapJob, and analyzer results go to
 * AnalyzerResultCollector.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import com.gallerex.sdk.domain.usecase.common.TakePictureResult
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AnalyzerFlowObserver(
    private val croppedImageCapture: PhotoCaptureUseCase,
    private val analyzer: ImageAnalyzerHolder,
    private val viewModel: ProofOfAddressViewModel4,
) {
    /**
     * Observes the analyzer flow and processes the captured photos and analysis results.
     */
    suspend fun CoroutineScope.observe() {
        // Both collectors are launched into the receiver scope, so observe returns at once and
        // they run concurrently until that scope is cancelled. Each handler instance is created
        // once and serves every event.
        croppedImageCapture.captureEvents
            .asSharedFlow().filterIsInstance<TakePictureResult>()
            .onEach(ProofOfAddressBitmapJob(viewModel)::invoke)
            .launchIn(this@observe)

        analyzer.resultFlow
            .asSharedFlow().filterIsInstance<AnalysisResult>()
            .onEach(AnalyzerResultCollector(viewModel)::invoke)
            .launchIn(this)
    }
}
