/*
 * Renders the document review screen for a captured image by turning a processing error, the local
 * recognizer result and the upload state into one ReviewState. The error and the recognizer state
 * decide whether the capture counts as rejected and which rejection code is shown, while upload
 * progress locks the back action. The review screen then receives the bitmap, the document type,
 * that state and callbacks bound to the view model and activity.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.CaptureStatus3
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.domain.analyzer.recognizer.BackSideState
import com.gallerex.sdk.domain.analyzer.recognizer.CancelledState
import com.gallerex.sdk.domain.analyzer.recognizer.FrontSideState
import com.gallerex.sdk.domain.analyzer.recognizer.InvalidState
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.PassportState
import com.gallerex.sdk.domain.analyzer.recognizer.ProcessingState
import com.gallerex.sdk.domain.analyzer.recognizer.ReadyState
import com.gallerex.sdk.domain.analyzer.recognizer.RetryState
import com.gallerex.sdk.domain.analyzer.recognizer.SelfieState
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.ErrorState
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.document.capture.DocumentReviewScreen
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData

class DocumentQualityCheckerContent(
    private val failure: ErrorState?,
    private val scanResult: ScannerQualityCheckerData?,
    private val qualityState: CaptureUiState,
    private val viewModel: DocumentQualityViewModel,
    private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        val result = scanResult?.localCheckingResult?.recognizerState
        val isUploading = qualityState.isUploading
        // Rejected whenever an error is present, or when the recognizer state is outside the five
        // listed ones; e.g. ReadyState gives REJECTED, while SuccessState, or a null result with
        // no error, gives CLEAN.
        val isRejected = failure != null || (result != null && result !in listOf<Any?>(ProcessingState.INSTANCE, RetryState.INSTANCE, SuccessState.INSTANCE, NoDocumentState.INSTANCE, InvalidState.INSTANCE))
        val captureStatus = if (isRejected) CaptureStatus3.REJECTED else CaptureStatus3.CLEAN
        // A ProcessingError's own errorType wins; any other error kind with a recognizer state
        // falls through to the state mapping. BackSideState and FrontSideState both report
        // CUTOFF_DETECTED, the same as PassportState.
        val rejectionReason = when {
            failure is ProcessingError -> failure.errorType
            result != null -> when (result) {
                ReadyState.INSTANCE -> "BLUR_DETECTED"
                CancelledState.INSTANCE -> "EXCESSIVE_GLARE"
                PassportState.INSTANCE -> "CUTOFF_DETECTED"
                SelfieState.INSTANCE -> "INVALID_CAPTURE"
                BackSideState.INSTANCE, FrontSideState.INSTANCE -> "CUTOFF_DETECTED"
                else -> null
            }
            else -> null
        }
        // The local check counts as pending only when there is neither an error nor a recognizer
        // state; back stays locked exactly as long as an upload runs.
        val reviewState = ReviewState(mode = captureStatus, uploadInFlight = isUploading, backLocked = isUploading, rejectionReason = rejectionReason, localCheckPending = failure == null && result == null)
        // With no scan data the bitmap is null and the document type defaults to PASSPORT.
        DocumentReviewScreen.showDocumentReview(scanResult?.bitmap, scanResult?.documentType ?: DocumentType2.PASSPORT, reviewState, CaptureStartAction(reviewState, viewModel, activity), HBackButtonReference(viewModel), HBackButtonNavReference(viewModel), qualityState.primaryOption, qualityState.secondaryOption, false)
    }
}
