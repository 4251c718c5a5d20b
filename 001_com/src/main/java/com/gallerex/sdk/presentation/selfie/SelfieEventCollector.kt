/*
 * Connects the capture use case and the frame analyzer to the selfie photo view model. Each flow
 * gets its own collector in the caller's scope. Each matching emission builds a new handler with
 * the view model and runs it.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase
import kotlinx.coroutines.CoroutineScope
import com.gallerex.sdk.domain.analyzer.FrameAnalysisResult
import com.gallerex.sdk.domain.usecase.common.TakePictureResult
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SelfieEventCollector(
    private val useCase: PhotoCaptureUseCase,
    private val analyzer: ImageAnalyzerHolder,
    private val viewModel: SelfiePhotoViewModel
) {
    /**
     * Each call starts two more collectors, so calling it twice on one scope makes every event be
     * handled twice. Collection ends only when the scope is cancelled, because the returned jobs
     * are dropped.
     */
    fun collect(scope: CoroutineScope) {
        useCase.captureEvents
            .asSharedFlow()
            .filterIsInstance<TakePictureResult>().onEach { SelfieSaveBitmap(it, viewModel).run() }
            .launchIn(scope)

        // The two flows are collected in separate coroutines, so analysis results are not held up
        // by a slow capture handler.
        analyzer.resultFlow
            .asSharedFlow()
            .filterIsInstance<FrameAnalysisResult>().onEach { SelfieAnalysisResultHandler(it, viewModel).run() }
            .launchIn(scope)
    }
}
