/*
 * Runs one document-quality pass on a camera bitmap and reports one DocumentImageAnalyzingResult
 * to the view model through updateAnalysis. The analyzer is loaded from the view model and the
 * document use cases analyze the frame. The resulting recognizer state picks what is reported, in
 * some cases only after a second pass on a blurred copy.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Bitmap
import com.gallerex.sdk.data.local.repository.SessionRepository
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.ProcessingState
import com.gallerex.sdk.domain.analyzer.recognizer.ReadyState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerStates
import com.gallerex.sdk.domain.analyzer.recognizer.RetryState
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.presentation.common.camera.BitmapEncoder

internal class DocumentAnalysisSuspendLambda(
    private val viewModel: DocumentQualityViewModel,
    private val bitmap: Bitmap
) {
    suspend fun analyze() {
        val analyzer = this.viewModel.loadAnalyzer()
        var analyzingResult: DocumentImageAnalyzingResult? = null
        val result = (DependencyContainer.documentUseCases.value as DocumentUseCases).analyzeDocument(this.bitmap, analyzer)
        analyzingResult = result
        // An accepted state is not passed on as it is: the view model receives a fresh result that
        // carries NoDocumentState.
        if (RecognizerStates.isAccepted(result.recognizerState)) {
            this.viewModel.updateAnalysis(DocumentImageAnalyzingResult(recognizerState = NoDocumentState.INSTANCE))
        } else if (RecognizerStates.isIncomplete(result.recognizerState)) {
            this.viewModel.updateAnalysis(result)
        } else {
            // The second pass runs only while the session repository is not loading; while it is
            // loading, the first result is reported directly at the end.
            if (!((DependencyContainer.groupedUseCases.value as GlobalUseCases).lowEndDeviceGetter.repository as SessionRepository).loading) {
                // Re-check a processed copy; the first result is only reported if the copy still gives a known state.
                val blur = BitmapEncoder.blurBitmap(this.bitmap, 2)
                val retryState = (DependencyContainer.documentUseCases.value as DocumentUseCases).analyzeDocument(blur, analyzer).recognizerState
                // If the blurred copy yields any state other than Processing, Retry, Success or
                // NoDocument, ReadyState is reported and the early return drops the first result.
                if (!(retryState == ProcessingState.INSTANCE ||
                    retryState == RetryState.INSTANCE ||
                    retryState == SuccessState.INSTANCE ||
                    retryState == NoDocumentState.INSTANCE)) {
                    this.viewModel.updateAnalysis(DocumentImageAnalyzingResult(recognizerState = ReadyState.INSTANCE))
                    return
                }
            }
            // Reached when loading is set, or when the blurred pass gave one of the four listed
            // states; analyzingResult is always set by this point.
            analyzingResult?.let { this.viewModel.updateAnalysis(it) }
        }
    }
}
