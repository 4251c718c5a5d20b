/*
 * Composable screen that derives review flags from SelfieQualityViewModel's uiState and renders
 * SelfieReviewScreen inside an AsyncBoundary. An analytics action runs once when the screen enters
 * composition. The back press is swallowed while the state is busy. The mapped error and the
 * recognizer state together decide the rejected or clean mode, the pending flag and the rejection
 * message. The loading indicator stays until either a bitmap or an error arrives.
 */
package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.capture.CaptureStatus3
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.domain.analyzer.recognizer.CancelledState
import com.gallerex.sdk.domain.analyzer.recognizer.CapturedState
import com.gallerex.sdk.domain.analyzer.recognizer.FailedState
import com.gallerex.sdk.domain.analyzer.recognizer.IdleState
import com.gallerex.sdk.domain.analyzer.recognizer.InvalidState
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.ProcessingState
import com.gallerex.sdk.domain.analyzer.recognizer.ReadyState
import com.gallerex.sdk.domain.analyzer.recognizer.RetryState
import com.gallerex.sdk.domain.analyzer.recognizer.ScanningState
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.gallerex.sdk.domain.analyzer.recognizer.TimeoutState
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.async.AsyncBoundary

@Composable
fun SelfieQualityCheckerView() {
    val viewModel = viewModel<SelfieQualityViewModel>()
    // Throws ClassCastException if the composition is not hosted by an Activity.
    val context = LocalContext.current as Activity
    // The constant Unit key runs this once per entry into composition, not on each recomposition.
    LaunchedEffect(key1 = Unit) { SelfieQualityCheckAnalyticsAction(viewModel).invoke() }
    // Reading .value here subscribes this composable to state changes, so any update recomposes
    // the derivations below.
    val state = viewModel.uiState.value
    // While busy, back presses are handled by a no-op and so are swallowed. When not busy, the
    // system back applies.
    BackHandler(enabled = state.busy, onBack = EmptyUnitAction.instance)
    
    val data = state.selfieData
    val error = ErrorMapper.map(state.error, context)
    
    // Rejected on an error, or when the recognizer reached a state outside the accepted ones
    val recMode = if (error != null || (data?.localCheckingResult?.recognizerState != null &&
        data.localCheckingResult.recognizerState !in listOf(ProcessingState,
            RetryState, SuccessState, NoDocumentState, InvalidState))) CaptureStatus3.REJECTED else CaptureStatus3.CLEAN
    
    // This is true only before any recognizer result exists and with no error, for example right
    // after LoadImageCoroutine publishes the bitmap with a null check result.
    val pending = if (error == null && data?.localCheckingResult?.recognizerState == null) true else false
    
    // An error takes precedence. Otherwise the listed recognizer states give fixed codes, for
    // example TimeoutState gives "NO_FACE" with REJECTED mode. Accepted states such as
    // SuccessState, and states not matched here, give null.
    val rejectMsg = when {
        error is ProcessingError -> error.errorType
        data?.localCheckingResult?.recognizerState == TimeoutState -> "NO_FACE"
        data?.localCheckingResult?.recognizerState == CapturedState -> "FACE_TOO_SMALL"
        data?.localCheckingResult?.recognizerState == ScanningState -> "FACE_TOO_CLOSE"
        data?.localCheckingResult?.recognizerState == IdleState -> "FACE_NOT_CENTERED"
        data?.localCheckingResult?.recognizerState == FailedState -> "MULTIPLE_FACES"
        data?.localCheckingResult?.recognizerState == ReadyState -> "BLUR_DETECTED"
        data?.localCheckingResult?.recognizerState == CancelledState -> "EXCESSIVE_GLARE"
        else -> null
    }
    
    // Uploading and back prevention both follow the same busy flag.
    val reviewData = ReviewState(
        captureStatusMode = recMode,
        isUploading = state.busy,
        preventBack = state.busy,
        rejectionMessage = rejectMsg,
        isProcessing = pending,
    )
    
    // An error with no bitmap still renders the screen, with a null rawImage.
    AsyncBoundary(
        showLoading = error == null && data?.bitmap == null,
        null,
        null,
    ) {
        // The confirm action captures this composition's reviewData and is rebuilt on each
        // recomposition.
        SelfieReviewScreen(
            rawImage = data?.bitmap,
            reviewData = reviewData,
            onSelfieConfirmClick = SelfieConfirmClickAction(reviewData, viewModel, context),
            onSelfieRecaptureClickA = SelfieBackButtonRefA(viewModel),
            onSelfieRecaptureClickB = SelfieBackButtonRefB(viewModel),
            uiState = state.screenState,
            allowSelfieAutoCaptureRetry = state.canRetake,
        )
    }
}
