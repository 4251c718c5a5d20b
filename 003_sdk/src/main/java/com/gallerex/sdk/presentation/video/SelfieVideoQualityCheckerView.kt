/*
 * Shows the recorded selfie video for review. It gets the VideoEntryViewModel from the current
 * store owner, starts it once, and derives the review mode, upload lock and rejection reason from
 * the view model's error and submit state. The async boundary shows loading until view data
 * exists; after that, the review screen is wired to confirm, error and back actions built from the
 * same view model and activity.
 */
package com.gallerex.sdk.presentation.video

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.common.capture.CaptureStatus
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError
import com.gallerex.sdk.presentation.common.async.AsyncBoundary
import com.gallerex.sdk.presentation.video.capture.SelfieVideoReviewScreen
import com.gallerex.sdk.presentation.video.capture.VideoReviewState

@Composable
fun SelfieVideoQualityCheckerView() {
    // Fails fast when the composition provides no ViewModelStoreOwner, since viewModel() needs
    // one.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel = viewModel<VideoEntryViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    // This cast throws if the composition context is not an Activity.
    val activity = LocalContext.current as Activity

    // Keyed on Unit, so start() runs on the first composition only and not on recomposition.
    LaunchedEffect(Unit) {
        viewModel.start()
    }

    val uiState = viewModel.uiState.value
    val viewData = uiState.viewData

    val mappedError = ErrorMapper.map(uiState.error, activity)
    val submitState = viewData?.submitState
    val isUploading = submitState is UploadingState
    val isRetryStage = submitState is RetryStage

    // System back is swallowed by a no-op handler, except in RetryStage, where this handler is
    // disabled and back goes to other handlers.
    BackHandler(
        enabled = !isRetryStage,
        onBack = NoOpAction
    )

    AsyncBoundary(
        isLoading = viewData == null,
        onError = null,
        onRetry = null
    ) {
        viewData?.let { data ->
            val reviewState = VideoReviewState(
                review =
                    ReviewState(
                        mode = when {
                            // No mapped error gives CLEAN, an error with an exhausted retry budget
                            // gives WARNING, and any other error gives REJECTED. A rejection
                            // reason is set only when the mapped error is a ProcessingError.
                            mappedError == null -> CaptureStatus.CLEAN
                            data.retryBudgetExhausted -> CaptureStatus.WARNING
                            else -> CaptureStatus.REJECTED
                        },
                        uploadInFlight = isUploading,
                        backLocked = isUploading,
                        rejectionReason = (mappedError as? ProcessingError)?.errorType
                    )
            )

            SelfieVideoReviewScreen(
                state = reviewState,
                onConfirm = ConfirmCaptureAction(reviewState, viewModel, activity),
                onConfirmError = ConfirmCaptureErrorHandler(viewModel),
                onBack = BackButtonAction(viewModel),
                slideDirection = uiState.phase,
                showReviewHints = uiState.showReviewHints,
                content = {
                    ReviewScreenContent(data, isRetryStage)
                }
            )
        }
    }
}
