/*
 * Installs a new crop capture into the view model and starts event observation on it in the view
 * model's context. When the back side is being captured, it waits 500 ms first.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.domain.analyzer.AnalysisSession
import com.gallerex.sdk.domain.usecase.common.CameraCaptureUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartCaptureSuspend(
    private val viewModel: DocumentCaptureViewModel,
    private val analyzer: AnalysisSession,
    private val cropCapture: CameraCaptureUseCase
) {
    suspend operator fun invoke() {
        if (viewModel.documentSide == DocumentSide2.BACK) {
            delay(500L)
        }

        viewModel.croppedImageCapture = cropCapture
        // The observer runs in a child coroutine, so invoke returns right after launching it.
        viewModel.viewModelScope.launch(viewModel.viewModelContext) {
            ObserveEventsCoroutine(cropCapture, analyzer, viewModel).invoke()
        }
    }
}
