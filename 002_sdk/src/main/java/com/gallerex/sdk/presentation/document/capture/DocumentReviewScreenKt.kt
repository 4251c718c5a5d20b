/*
 * Turns a capture result and the recognizer's last issue into a review state, then shows the
 * document review screen with the captured still. buildReviewState decides whether the capture is
 * clean or rejected, picks the reason code and sets whether the review is still pending.
 * DocumentReviewScreen reads that state to fetch rejection tips and picks body copy by document
 * type, then hands both to the shared CaptureScreen. ReviewStill draws the bitmap inside that
 * screen's box, either fitted or cropped.
 */
package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureFlow
import com.gallerex.sdk.common.capture.CaptureOutcome
import com.gallerex.sdk.common.capture.CaptureTipsMapper
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.common.capture.ReviewVariantSpec
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.domain.analyzer.recognizer.BlurDetected
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffCorner
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffDetected
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffEdge
import com.gallerex.sdk.domain.analyzer.recognizer.DetectingRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.ExposureIssue
import com.gallerex.sdk.domain.analyzer.recognizer.FaceIssue
import com.gallerex.sdk.domain.analyzer.recognizer.GlareDetected
import com.gallerex.sdk.domain.analyzer.recognizer.InvalidCapture
import com.gallerex.sdk.domain.analyzer.recognizer.LostRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerIssue
import com.gallerex.sdk.domain.analyzer.recognizer.StableRecognizerState
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.CaptureResult
import com.gallerex.sdk.presentation.common.RejectedResult
import com.gallerex.sdk.presentation.common.ResultWithMessage
import com.gallerex.sdk.presentation.common.capture.CaptureScreen
import com.gallerex.sdk.presentation.document.DocumentCaptureStatus
import com.gallerex.sdk.presentation.document.DocumentReviewCallbacks
import com.gallerex.sdk.presentation.document.DocumentReviewState
import com.gallerex.sdk.presentation.theme.AppColors

/**
 * Builds the review state from the capture result and the last recognizer issue: any result that
 * can't proceed, or any issue outside the non-blocking set, marks the capture as rejected.
 */
internal fun buildReviewState(
    result: CaptureResult?,
    issue: RecognizerIssue?,
    enabled: Boolean,
): ReviewState {
    // Only a RejectedResult flagged canProceed counts as proceedable; any other result, including
    // null, leaves this false.
    val canProceed = result is RejectedResult && result.canProceed
    // && binds tighter than ||, so the capture is rejected when a non-null result can't proceed or
    // when the issue is outside the five non-blocking states. Example: a null result with
    // BlurDetected gives REJECTED, while a proceedable RejectedResult with StableRecognizerState
    // gives CLEAN.
    val mode = if (result != null && !canProceed ||
        issue != null && !(issue == DetectingRecognizerState ||
            issue == ExposureIssue ||
            issue == FaceIssue ||
            issue == LostRecognizerState ||
            issue == StableRecognizerState)
    ) {
        CaptureOutcome.REJECTED
    } else {
        CaptureOutcome.CLEAN
    }
    // A message carried by the result wins; otherwise the issue is mapped to a reason code, and a
    // null or non-blocking issue gives no reason.
    val reason = if (result is ResultWithMessage) {
        result.reason
    } else {
        when (issue) {
            BlurDetected -> "BLUR_DETECTED"
            GlareDetected -> "EXCESSIVE_GLARE"
            CutoffDetected -> "CUTOFF_DETECTED"
            InvalidCapture -> "INVALID_CAPTURE"
            // Corner and edge cutoffs share the general cutoff code, so the tips mapper treats
            // them the same.
            CutoffCorner, CutoffEdge -> "CUTOFF_DETECTED"
            else -> null
        }
    }
    // Pending only before any result or issue has arrived; then the mode is CLEAN and the reason
    // is null.
    val isPending = result == null && issue == null
    // enabled fills both leading positional flags of ReviewState.
    return ReviewState(
        mode,
        enabled,
        enabled,
        rejectionReason = reason,
        canProceed = canProceed,
        isPending = isPending,
    )
}

/**
 * Confirmation screen for a captured document still; the body copy depends on the document type
 * and rejection tips are shown when the capture was rejected.
 */
@Composable
internal fun DocumentReviewScreen(
    bitmap: Bitmap?,
    documentType: DocumentType,
    state: ReviewState,
    onPrimary: DocumentCaptureStatus,
    onRetake: DocumentReviewCallbacks,
    onBack: DocumentReviewState,
    bottomLogoState: BottomLogoState,
    fitToScreen: Boolean,
    showOverlay: Boolean,
) {
    // Tips are looked up only for a rejected capture; a clean one passes null, and the reason
    // handed over may itself be null.
    val rejection = if (state.mode == CaptureOutcome.REJECTED) {
        CaptureTipsMapper.tipsForFlow(state.rejectionReason, CaptureFlow.DOCUMENT)
    } else null
    // Any document type not listed here falls back to the generic ID body text.
    val bodyRes = when (documentType) {
        DocumentType.PASSPORT -> R.string.cc_doc_confirmation_body_passport
        DocumentType.DRIVING_LICENSE -> R.string.cc_body_license
        DocumentType.RESIDENCE_PERMIT -> R.string.cc_body_permit
        else -> R.string.cc_body_id
    }
    CaptureScreen(
        spec = ReviewVariantSpec(
            imageAspectRatio = 1f,
            immersive = false,
            headline = R.string.cc_doc_confirmation_title,
            bodyText = bodyRes,
            imageDescription = R.string.cc_doc_confirmation_image_accessibility,
            imageFitToScreen = true,
            flow = CaptureFlow.DOCUMENT,
        ),
        state = state,
        rejection = rejection,
        onPrimary = onPrimary,
        onRetake = onRetake,
        onBack = onBack,
        bottomLogoState = bottomLogoState,
        fitToScreen = fitToScreen,
        blobBackground = null,
        modifier = null,
    ) {
        // The still gets showOverlay as its fit flag, while the screen's own fitToScreen goes to
        // CaptureScreen above.
        ReviewStill(
            bitmap = bitmap,
            fitToScreen = showOverlay,
        )
    }
}

/**
 * Draws nothing when the bitmap is null. Fit keeps the whole image visible and fills the leftover
 * area with the review background; Crop fills the box and trims whatever overflows.
 */
@Composable
internal fun BoxScope.ReviewStill(
    bitmap: Bitmap?,
    fitToScreen: Boolean,
) {
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null,
            contentScale = if (fitToScreen) ContentScale.Fit else ContentScale.Crop,
            modifier = if (fitToScreen) {
                Modifier.fillMaxSize().background(AppColors.reviewBackground)
            } else {
                Modifier.fillMaxSize()
            },
        )
    }
}
