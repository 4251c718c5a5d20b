/*
 * Feeds each picture result from an ImageCaptureUseCase into a new FrameCaptureLambda for the view
 * model, collecting in the given scope.
 */
package com.gallerex.sdk.presentation.selfie

import com.gallerex.sdk.domain.usecase.common.ImageCaptureUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class CaptureFlowObserver(
    private val scope: CoroutineScope,
    private val useCase: ImageCaptureUseCase,
    private val viewModel: SelfieCaptureViewModel,
) {
    fun observe() {
        // launchIn returns at once, and collection lasts until the scope is cancelled. A result is
        // not taken until the previous handler returns.
        useCase.results
            .asSharedFlow()
            .onEach { result -> FrameCaptureLambda(viewModel).invoke(result) }
            .launchIn(scope)
    }
}
