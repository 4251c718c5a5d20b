/*
 * Starts two collectors in the given scope, sending capture results to onCaptureResult and
 * analysis results to onAnalysisResult. Each launchIn returns at once, so both run concurrently
 * until the scope is cancelled; calling invoke twice delivers every result twice.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.domain.analyzer.AnalysisSession
import com.gallerex.sdk.domain.usecase.common.CameraCaptureUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Forwards the capture use case's and the analyzer's results to the view model in the given scope.
internal class ObserveEventsCoroutine(
    private val scope: CoroutineScope,
    private val usecase: CameraCaptureUseCase,
    private val analyzer: AnalysisSession,
    private val viewModel: DocumentCaptureViewModel,
) {

    operator fun invoke() {
        // asSharedFlow gives a read-only view, so nothing here can emit into the source flow.
        usecase.resultFlow
            .asSharedFlow()
            .onEach(viewModel::onCaptureResult)
            .launchIn(scope)

        analyzer.resultFlow
            .asSharedFlow()
            .onEach(viewModel::onAnalysisResult)
            .launchIn(scope)
    }
}
