/*
 * Builds the Compose UI for the proof-of-address quality check. The root view gets its view model
 * and starts a confirmation coroutine once. It intercepts back presses until the state is
 * finished, and it renders the content inside an async boundary that is hidden while an error or a
 * local check result exists. TopArea shows at most one header, chosen from the capture state: a
 * mapped error, a recognizer-state toast, or the document info line. MainImageHolder wraps the
 * bitmap content in a clipped, padded box and resets its preview and progress flags for each new
 * bitmap.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.CancelledState
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.PassportState
import com.gallerex.sdk.domain.analyzer.recognizer.ProcessingState
import com.gallerex.sdk.domain.analyzer.recognizer.ReadyState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.RetryState
import com.gallerex.sdk.domain.analyzer.recognizer.SelfieState
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.gallerex.sdk.presentation.common.CaptureUiState
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ErrorState
import com.gallerex.sdk.presentation.common.async.AsyncBoundary
import com.gallerex.sdk.presentation.common.composable.AnimatedListLayout
import com.gallerex.sdk.presentation.common.composable.ResultToast
import com.gallerex.sdk.presentation.common.utils.Dimens
import com.gallerex.sdk.presentation.common.utils.SpacingSize

@Composable
internal fun ProofOfAddressQualityCheckerView() {
    val viewModel = viewModel<ProofOfAddressQualityCheckerViewModel>()
    // The composition's context must be an Activity, because this cast fails for any other context
    // type.
    val currentContext = LocalContext.current as Activity
    // The Unit key launches the coroutine once when the view enters composition, and recomposition
    // does not restart it.
    LaunchedEffect(Unit) { PoaCaptureConfirmationCoroutine(viewModel) }
    val state = viewModel.state.value
    // The handler is enabled only while the state is unfinished. After that, back presses reach
    // the default handling.
    BackHandler(!state.finished) {
        CloseGuardLambda(state, viewModel)
    }
    // This is true if the error maps to something displayable or a local checking result exists.
    // For example, a null error with a non-null local checking result gives true, so the boundary
    // gets visible = false.
    val initialAnimationActive =
        ErrorMapper.mapError(state.error, currentContext) != null ||
                state.scanResult?.localCheckingResult != null
    AsyncBoundary(
        visible = !initialAnimationActive
    ) {
        QualityCheckerContent(state, viewModel, currentContext)
    }
}

@Composable
internal fun Error(error: ErrorState) {
    // Because visible is fixed to true, only the 300 ms fade-in plays, and it plays when the error
    // first enters composition.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(150))
    ) {
        ErrorContentLambda(error)
    }
}

@Composable
internal fun LocalCheckingError(state: RecognizerState?) {
    DocumentScanResultToast(state);
}

@Composable
internal fun DocumentScanResultToast(state: RecognizerState?) {
    // Each listed recognizer state picks its own title and description pair. Any other state,
    // including null, falls to the common error texts.
    when (state) {
        SelfieState -> ResultToast(title = stringResource(R.string.cc_analyzer_result_toast_document_front_not_shown_title), description = stringResource(R.string.cc_analyzer_result_toast_document_front_not_shown_description))
        PassportState -> ResultToast(title = stringResource(R.string.cc_cut_off_image_detected), description = stringResource(R.string.cc_make_sure_full_document_is_visible))
        ReadyState -> ResultToast(title = stringResource(R.string.cc_blurry_photo_detected), description = stringResource(R.string.cc_make_sure_everything_is_clear))
        CancelledState -> ResultToast(title = stringResource(R.string.cc_glare_detected), description = stringResource(R.string.cc_analyzer_result_toast_document_glare_detected_description))
        else -> ResultToast(title = stringResource(R.string.cc_analyzer_result_toast_common_error_title), description = stringResource(R.string.cc_analyzer_result_toast_common_error_description))
    }
}

/**
 * Lays out two animated items, the text for the given resource id followed by a divider.
 */
@Composable
internal fun Info(@StringRes itemResId: Int) =
    AnimatedListLayout(
        items = listOf<@Composable () -> Unit>(
            {
                TextChangeHandler(itemResId)
            },
            {
                InfoDivider()
            }
        )
    )

@Composable
internal fun TopArea(state: CaptureUiState) {
    val currentContext = LocalContext.current as Activity
    val error = ErrorMapper.mapError(state.error, currentContext)
    // Branches are checked in order, so a mapped error hides any local checking result. An
    // unfinished state with neither shows the document info line, and a finished state with
    // neither shows nothing.
    when {
        error != null -> Error(error)
        // Only recognizer states other than these count as local checking errors
        state.scanResult?.localCheckingResult?.recognizerState.let {
            it != null &&
                    it != ProcessingState &&
                    it != RetryState &&
                    it != SuccessState &&
                    it != NoDocumentState
        } -> {
            LocalCheckingError(
                state.scanResult?.localCheckingResult?.recognizerState
            )
        }

        !state.finished -> {
            // If no document name id is present, the header area stays empty.
            state.scanResult?.documentNameStringId?.let {
                Info(it)
            }
        }

        else -> {}
    }
}

@Composable
internal fun MainImageHolder(
    documentBitmap: Bitmap?,
    listener: MainImageHolderListener
) {
    // Keying remember on the bitmap resets both flags whenever a different bitmap arrives. The
    // preview flag returns to false, and the progress indicator is visible only while the bitmap
    // is null.
    val showPreviewVisible =
        remember(documentBitmap) { mutableStateOf(false) }
    val circularProgressIndicatorVisible = remember(documentBitmap) {
        mutableStateOf(
            documentBitmap == null
        )
    }
    val modifier = Modifier
        .fillMaxSize()
        .padding(bottom = SpacingSize.Large.value.dp)
    BoxWithConstraints(
        modifier = modifier
            .clip(Dimens.current.medium),
        contentAlignment = Alignment.Center
    ) {
        MainImageHolderContent(
            documentBitmap,
            circularProgressIndicatorVisible,
            showPreviewVisible,
            listener
        )
    }
}

/**
 * Inserts the resolved document name into the check-info template using String.format with the
 * default locale.
 */
@Composable
internal fun getItemCheckInfoText(@StringRes documentNameStringId: Int): String =
    String.format(
        stringResource(R.string.cc_scanner_quality_checker_item_check_info_text),
        stringResource(documentNameStringId)
    )
