/*
 * Starts the scanner flow by storing the capture use case on the view model, then launching
 * ScannerFlowStarter in the view model's scope under flowJobContext. For the back side it first
 * waits half a second.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope

import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.analyzer.ImageAnalyzerHolder
import com.gallerex.sdk.domain.usecase.common.PhotoCaptureUseCase

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LaunchDocumentFlowCoroutine(
    private val viewModel: DocumentScannerViewModel,
    private val analyzer: ImageAnalyzerHolder,
    private val useCase: PhotoCaptureUseCase,
) {
    suspend fun invoke() {
        if (viewModel.documentSide == DocumentSide.BACK) {
            delay(500L)
        }
        viewModel.croppedImageCapture = useCase
        // invoke returns as soon as this job is launched; it does not wait for the flow to finish.
        viewModel.viewModelScope.launch(viewModel.flowJobContext) {
            ScannerFlowStarter(useCase, analyzer, viewModel)(this)
        }
    }
}
