/*
 * Draws the selfie quality-check screen from the state that SelfieViewModel exposes. On its first
 * composition it asks the view model to compute the quality of the selfie. Until there is a
 * displayable error or a local checking result, it shows only a loading indicator. After that it
 * shows a UserActionScreenView. The top area, the primary and secondary buttons and the back
 * handling all come from the same ScreenState snapshot. The private extensions read that state's
 * data as SelfiePhotoQualityViewData.
 */
package com.gallerex.sdk.presentation.selfie

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.BlurryImageResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceNotCenteredResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceTooCloseResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceTooFarResult
import com.gallerex.sdk.domain.analyzer.recognizer.GlareResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.MultipleFacesResult
import com.gallerex.sdk.domain.analyzer.recognizer.NoFaceResult
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.ActionButtons

import com.gallerex.sdk.presentation.common.composable.ShowAlert
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.SpacingSize

@Composable
fun SelfieQualityCheckerView() {
    // The view model is scoped to this owner, so recompositions get the same instance. A missing
    // owner fails at once instead of creating an unscoped model.
    val viewModelStoreOwner =
        LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: SelfieViewModel =
        viewModel(viewModelStoreOwner = viewModelStoreOwner)

    // The `as` cast throws ClassCastException when the composition is hosted outside an Activity.
    val context = LocalContext.current as Activity

    // The key is Unit, so getQuality runs once each time the screen enters composition, not on
    // each recomposition caused by uiState changes.
    LaunchedEffect(Unit) {
        viewModel.getQuality(context)
    }

    val uiState = viewModel.uiState

    val state = uiState.value
    // Content is shown once there is a displayable error or a local checking result
    val showLocalCheckingError = ErrorMapper.showErrorIfNotDisplayable(
        state.error as? ScreenError,
        context
    ) != null || state.quality?.localCheckingResult != null

    // Back is disabled while isLoading is true. The reset action captures the state read in this
    // recomposition.
    BackHandler(
        enabled = !state.isProcessing,
        onBack = ResetIfNotDismissedAction(
            uiState = state,
            selfieViewModel = viewModel,

        )
    )

    if (!showLocalCheckingError) {
        CenteredLoadingIndicator()
    } else {
        val screenTitle = stringResource(R.string.cc_doc_confirmation_title)
        val document = state.document
        val isLoading = state.isLoading
        val isProcessing = state.isProcessing
        // The confirm button appears only when nothing is loading, there is no error and the
        // result state is DetectionStateDone. For example, AlignedState with no error gives no
        // main button.
        val mainAction =
            if (isProcessing || uiState.value.error != null || !uiState.value.isDoneState()) {
                null
            } else ButtonSettings(
                buttonTextResId = R.string.cc_selfie_quality_checker_main_action_button_text,
                onClick = ConfirmSelfieClickLambda(viewModel, context),
            )
        // The retry button is hidden while loading. Otherwise it appears when there is an error,
        // an unacceptable result or a done result. For example, FaceTooFarResult with no error
        // shows it, and DetectionStateReady alone does not.
        val secondaryAction =
            if (isProcessing || (state.error == null && !isUnacceptableResult(
                    state
                ) && !uiState.value.isDoneState())
            ) {
                null
            } else {
                // Keying on viewModel keeps the same handler instance across recompositions until
                // the view model changes.
                val onClick = remember(viewModel) { ViewModelBackReference(viewModel) }
                ButtonSettings(
                    buttonTextResId = R.string.cc_selfie_quality_checker_secondary_action_button_text,
                    onClick = onClick,
                )
            }

        UserActionScreenView(
            title = screenTitle,
            onClick = ViewModelBackReference(viewModel),
            leadingContent = {
                TopArea(state)
            },
            trailingContent = {
                with(SelfieQualityCheckerContent2(state, viewModel)) { invoke() }
            },
            enabled = isProcessing,
            primaryButton = mainAction,
            secondaryButton = secondaryAction,
            action = document,
            showProgress = isLoading,
            visible = state.showBottomLogo
        )
    }
}

/**
 * This is null when data holds another type. In that case isDoneState and isUnacceptableResult
 * both return false.
 */
private val ScreenState.quality get() = data as? SelfiePhotoQualityViewData
private val ScreenState.isProcessing get() = isLoading

private fun ScreenState.isDoneState(): Boolean =
    this.quality?.localCheckingResult?.state == DetectionStateDone

// A local checking result counts as unacceptable unless it is one of the progress states
internal fun isUnacceptableResult(uiState: ScreenState): Boolean =
    uiState.quality?.localCheckingResult?.state?.let {
        it != DetectionStateReady &&
                it != DetectionStateCaptured &&
                it != AlignedState &&
                it != DetectionStateDone
    } ?: false

@Composable
private fun Info() {
    // Two instruction items, passed in this order to AnimatedColumn.
    val instructionSteps = listOf(
        UserInfoItemLambda,
        ConfirmationInfoItemLambda
    )

    AnimatedColumn(content = instructionSteps)
}

@Composable
private fun Error(error: ScreenError) {
    // The fade-in lasts 300 ms and the fade-out lasts 150 ms, because integer division gives 300 /
    // 2.
    val transitionTime = 300

    val enterTransition = fadeIn(animationSpec = tween(durationMillis = transitionTime))
    val exitTransition = fadeOut(animationSpec = tween(durationMillis = transitionTime / 2))

    // The visible flag is constant, so this wrapper never hides the content itself. The content
    // leaves only when TopArea stops calling Error.
    AnimatedVisibility(
        visible = true,
        enter = enterTransition,
        exit = exitTransition
    ) {
        SelfiePhotoErrorContent(error)
    }
}

@Composable
private fun LocalCheckingError(state: ImageRecognizerState?) {
    // TopArea calls this only for states that isUnacceptableResult rejects, so the progress states
    // never reach the toast.
    SelfieScanResultToast(state = state)
}

@Composable
internal fun SelfieScanResultToast(state: ImageRecognizerState?) {
    // Each recognised failure state maps to a title and description pair of string resources. Any
    // other state, null included, falls back to the common error pair.
    val (titleId, descriptionId) = when (state) {
        NoFaceResult -> R.string.cc_analyzer_result_toast_selfie_unclear_title to R.string.cc_analyzer_result_toast_selfie_unclear_description
        FaceTooFarResult -> R.string.cc_analyzer_result_toast_selfie_too_small_title to R.string.cc_analyzer_result_toast_selfie_too_small_description
        FaceTooCloseResult -> R.string.cc_analyzer_result_toast_selfie_too_large_title to R.string.cc_analyzer_result_toast_selfie_too_large_description
        FaceNotCenteredResult -> R.string.cc_face_not_centred to R.string.cc_video_capture_body
        MultipleFacesResult -> R.string.cc_analyzer_result_toast_selfie_two_people_title to R.string.cc_analyzer_result_toast_selfie_two_people_description
        BlurryImageResult -> R.string.cc_blurry_photo_detected to R.string.cc_make_sure_everything_is_clear
        GlareResult -> R.string.cc_glare_detected to R.string.cc_analyzer_result_toast_document_glare_detected_description

        else -> R.string.cc_analyzer_result_toast_common_error_title to R.string.cc_analyzer_result_toast_common_error_description
    }

    // The dismiss callback is empty, so closing the alert does not change any view-model state.
    ShowAlert(
        stringResource(id = titleId),
        stringResource(id = descriptionId),
    ) {}
}

@Composable
internal fun TopArea(state: ScreenState) {
    val context = LocalContext.current as Activity
    // This uses the same error mapping as the gate in SelfieQualityCheckerView, so the screen body
    // appears exactly when this error or a local result is present.
    val error = ErrorMapper.showErrorIfNotDisplayable(state.error as? ScreenError, context)
    val localCheckingResult = state.quality?.localCheckingResult?.state

    // Branches are checked in priority order: a displayable error first, then an unacceptable
    // result, then instructions when not loading. While loading with neither of the first two,
    // nothing is drawn.
    when {
        error != null -> Error(error = error)
        isUnacceptableResult(state) -> LocalCheckingError(state = localCheckingResult)
        !state.isProcessing -> Info()
        else -> {}
    }
}


@Composable
internal fun MainImageHolder(
    bitmap: Bitmap?,
    onExpandClick: () -> Unit
) {
    // Keying on bitmap resets the expanded flag to false whenever a new bitmap arrives.
    val isExpanded = remember(bitmap) { mutableStateOf(false) }

    // Each new bitmap recomputes the flag, so a null bitmap starts in the loading state and a
    // non-null one does not.
    val isImageLoading = remember(bitmap) { mutableStateOf(bitmap == null) }
    // The box fills the available space, reserves Large spacing at the bottom and is clipped by
    // ActionButtons.clipToMedium before its content is centred.
    BoxWithConstraints(
        modifier = ActionButtons.clipToMedium(
            Modifier
                .fillMaxSize()
                .padding(bottom = SpacingSize.Large.value.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        ImageHolderContent(bitmap, isImageLoading, isExpanded, onExpandClick)
    }
}
