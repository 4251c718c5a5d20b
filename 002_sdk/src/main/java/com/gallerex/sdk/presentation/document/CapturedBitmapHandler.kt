/*
 * Callback handed to the NFC plugin's gallery read: it stores the returned bitmap and rotation in
 * the document image repository, dropping the captured bitmap, then ends loading and marks the
 * current data with a LostRecognizerState result.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.LostRecognizerState

/** Receives the Bitmap from an NFC gallery read and continues the capture flow with it. */
class CapturedBitmapHandler(private val viewModel: DocumentScannerViewModel) : (Bitmap?, Int) -> Unit {
    override fun invoke(bitmap: Bitmap?, rotation: Int) {
        AppDependencies.captureUseCases.value.documentImageUseCase.repository.apply {
            capturedBitmap = null
            frontSideImageBitmap = bitmap
            orientation = rotation
        }
        // currentData() may be null, in which case data is passed as null.
        viewModel.updateUiState(
            loading = false,
            data = viewModel.currentData()?.withLocalCheckingResult(
                DocumentImageAnalyzingResult(recognizerState = LostRecognizerState)
            )
        )
    }
}
