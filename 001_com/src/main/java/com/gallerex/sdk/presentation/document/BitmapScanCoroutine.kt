package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.BlurryImageResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.usecase.document.invoke

/**
 * Analyzes [bitmap] and reports the result to the scanner. A successful result is checked again
 * on a blurred copy unless the eID config flag is set; if that second check fails, a blurry-image
 * result is reported instead of the first one.
 */
suspend fun DocumentViewModel.performScan(bitmap: Bitmap) {
    // The same recognizer instance is used for both the original and the blurred analysis, so the
    // two results are comparable. A failed scheme lookup has put its error on the screen instead.
    val model = awaitFrameRecognizer() ?: return

    var finalResult: AnalysisResult? = null

    // Attempt 1: Original Bitmap (Direct)
    finalResult =
        UseCaseProvider.lazyCaptureUseCases.value.analyzeDocumentBitmap(bitmap, model)

    when (finalResult?.state) {
        DetectionStateReady, DetectionStateCaptured, AlignedState, DetectionStateDone -> {
            // When the eID config flag is set, the first successful result is reported directly
            // and the blurred check is skipped.
            if (RepositoryModule.sdkSettingsRepository.isEnabled) {
                finalResult?.let { updateScanner(it) }
                return
            }
        }
        // A failed first check is reported as is, without the blurred check.
        else -> {
            updateScanner(finalResult)
            return
        }
    }

    // --- Attempt 2: Blurred Bitmap ---
    val blurredBitmap = UseCaseProvider.lazyCaptureUseCases.value.blurBitmap(bitmap, 2)

    // The blurred copy must also reach a success state; this rejects frames whose detection only
    // succeeds at full sharpness.
    val resultBlurred =
        UseCaseProvider.lazyCaptureUseCases.value.analyzeDocumentBitmap(blurredBitmap, model)

    when (resultBlurred.state) {
        DetectionStateReady, DetectionStateCaptured, AlignedState, DetectionStateDone -> {
            // The result of the original bitmap is the one reported below.
        }

        else -> {
            // The first result is discarded here and only the blurry-image state reaches the
            // scanner.
            updateScanner(AnalysisResult(state = BlurryImageResult))
            return
        }
    }


    // Reached only when both the original and the blurred analysis succeeded.
    finalResult?.let { updateScanner(it) }


}
