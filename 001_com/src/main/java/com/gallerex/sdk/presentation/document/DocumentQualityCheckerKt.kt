/*
 * Builds the screen where a captured document photo is confirmed after quality checking.
 * DocumentQualityCheckerView reads DocumentViewModel state and shows a loading indicator until
 * there is either a mapped error or a local checking result. It then works out the button settings
 * from the recognizer state and passes them, with content slots, to UserActionScreenView. TopArea
 * chooses between an error view, a scan-issue alert and an info column, with isScanIssue deciding
 * which recognizer states count as issues. DocumentScanResultToast turns issue states into alert
 * texts.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import android.graphics.Bitmap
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.AcceptableQuality
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.BlurryImageResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionFailedResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.analyzer.recognizer.FrontNotShownResult
import com.gallerex.sdk.domain.analyzer.recognizer.GlareResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.ActionButtons
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.ShowAlert
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.utils.SpacingSize

@Composable
internal fun DocumentQualityCheckerView() {
    val viewModel: DocumentViewModel = viewModel()
    val context = LocalContext.current as Activity

    // Keyed on Unit, so captureConfirmationCoroutine starts once when this view enters composition
    // and is not restarted on recomposition.
    LaunchedEffect(Unit) { captureConfirmationCoroutine(viewModel, context) }

    val state = viewModel.state.value
    val recognizerState = (state.data as? ScannerQualityCheckerData)?.localCheckingResult?.recognizerState
    // The safe cast sends null to ErrorMapper when the error is not a ScreenError.
    val errorResult = ErrorMapper.showErrorIfNotDisplayable(state.error as? ScreenError, context)

    // The early return skips the buttons and the screen layout, so only the loading indicator
    // shows until a mapped error or a checking result exists.
    if (errorResult == null && (state.data as? ScannerQualityCheckerData)?.localCheckingResult == null) {
        CenteredLoadingIndicator()
        return
    }

    // Button logic
    val mainActionAvailabilityCondition = state.error == null && recognizerState == DetectionStateDone
    // True for any error, for the three failure states, for DetectionStateReady, and for any
    // non-null state that isScanIssue treats as an issue.
    val retryActionAvailabilityCondition = state.error != null ||
            recognizerState == DetectionFailedResult ||
            recognizerState == BlurryImageResult ||
            recognizerState == GlareResult ||
            recognizerState == DetectionStateReady ||
            isScanIssue(state)
    val secondaryActionAvailabilityCondition = state.error == null && recognizerState == DetectionStateDone

    // Loading hides the button first. The main and retry conditions cannot both hold, because main
    // needs no error and DetectionStateDone, and DetectionStateDone is neither in the retry list
    // nor an issue state. For example, DetectionStateReady with no error gives the retry button,
    // which uses the secondary text and ResetCommonStateLambda.
    val mainActionButtonSettings = when {
        state.isLoading -> null
        mainActionAvailabilityCondition -> ButtonSettings(
            buttonTextResId = R.string.cc_scanner_quality_checker_main_action_button_text,
            onClick = DocumentStartAction(viewModel, context)
        )
        retryActionAvailabilityCondition -> ButtonSettings(
            buttonTextResId = R.string.cc_scanner_quality_checker_secondary_action_button_text,
            onClick = ResetCommonStateLambda(viewModel)
        )
        else -> null
    }

    // The condition is the same as the main one, so this button appears only together with the
    // main button, and it resets through ResetCommonStateCopyLambda.
    val secondaryActionButtonSettings = when {
        state.isLoading -> null
        secondaryActionAvailabilityCondition -> ButtonSettings(
            buttonTextResId = R.string.cc_scanner_quality_checker_secondary_action_button_text,
            onClick = ResetCommonStateCopyLambda(viewModel)
        )
        else -> null
    }

    // Compose UI logic
    UserActionScreenView(
        stringResource(R.string.cc_doc_confirmation_title),
        { viewModel.onBackButtonClick() },
        { with(QualityCheckerContent(state)) { Content() } },
        { with(QualityCheckerBitmapContent(state, viewModel)) { Content() } },
        state.isLoading,
        mainActionButtonSettings,
        secondaryActionButtonSettings,
        state.documentModel,
        state.showBottomLogo,
        state.isLoading,
        false
    )
}

/**
 * Any non-null recognizer state outside the four normal states counts as an issue: GlareResult
 * gives true and AlignedState gives false. Missing data, data of another type or a missing
 * checking result all give null, which returns false.
 */
private fun isScanIssue(state: ScreenState): Boolean {
    val recognizedState = (state.data as? ScannerQualityCheckerData)?.localCheckingResult?.recognizerState

    return recognizedState?.let { recognizerState ->
        when (recognizerState) {
            DetectionStateReady, DetectionStateCaptured, AlignedState, DetectionStateDone -> false
            else -> true
        }
    } ?: false
}

@Composable
internal fun ErrorView(uiError: ScreenError) {
    // ErrorContent is built for the error and then invoked with the AnimatedVisibilityScope, and
    // shows with a 300 ms fade-in.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween(150))
    ) { ErrorContent(uiError)(this) }
}

@Composable
internal fun LocalCheckingError(
    recognizerState: ImageRecognizerState?,
    documentNameStringId: Int?
) {
    DocumentScanResultToast(recognizerState, documentNameStringId)
}

@Composable
internal fun InfoView(documentNameStringId: Int) {
    // Two items are passed in order: the document-specific info item, then the shared
    // quality-checker info item.
    AnimatedColumn(
        content = listOf(
            { InfoItemContent(documentNameStringId)() },
            { QualityCheckerInfoItemLambda.instance() }
        )
    )
}

@Composable
internal fun DocumentScanResultToast(
    recognizerState: ImageRecognizerState?,
    documentNameStringId: Int?
) {
    // Only the four listed states get their own texts. Every other value, including null, falls
    // through to the common error alert.
    when (recognizerState) {
        FrontNotShownResult -> {
            // For a passport, a front-not-shown result uses the cut-off title but still the
            // front-not-shown description. Every other document id gets the front-not-shown title.
            val toastTitleResId = when (documentNameStringId) {
                R.string.cc_passport -> R.string.cc_cut_off_image_detected
                else -> R.string.cc_analyzer_result_toast_document_front_not_shown_title
            }

            ShowAlert(
                alertTitle = stringResource(toastTitleResId),
                alertDescription = stringResource(R.string.cc_analyzer_result_toast_document_front_not_shown_description),
                function = {}
            )
        }

        // AcceptableQuality reaches this alert through TopArea, because isScanIssue does not list
        // it among the normal states.
        AcceptableQuality -> ShowAlert(
            alertTitle = stringResource(R.string.cc_cut_off_image_detected),
            alertDescription = stringResource(R.string.cc_make_sure_full_document_is_visible),
            function = {}
        )

        BlurryImageResult -> ShowAlert(
            alertTitle = stringResource(R.string.cc_blurry_photo_detected),
            alertDescription = stringResource(R.string.cc_make_sure_everything_is_clear),
            function = {}
        )

        GlareResult -> ShowAlert(
            alertTitle = stringResource(R.string.cc_glare_detected),
            alertDescription = stringResource(R.string.cc_analyzer_result_toast_document_glare_detected_description),
            function = {}
        )

        else -> ShowAlert(
            alertTitle = stringResource(R.string.cc_analyzer_result_toast_common_error_title),
            alertDescription = stringResource(R.string.cc_analyzer_result_toast_common_error_description),
            function = {}
        )
    }
}

@Composable
internal fun TopArea(state: ScreenState) {
    val context = LocalContext.current as Activity
    val errorResult = ErrorMapper.showErrorIfNotDisplayable(state.error as? ScreenError, context)

    // The branch order sets priority: a mapped error wins over a scan issue, and the info view
    // appears only when neither applies, loading is off and the data is ScannerQualityCheckerData;
    // otherwise this area is empty.
    when {
        errorResult != null -> ErrorView(errorResult)
        isScanIssue(state) ->
            LocalCheckingError(
                (state.data as? ScannerQualityCheckerData)?.localCheckingResult?.recognizerState,
                (state.data as? ScannerQualityCheckerData)?.documentNameStringId
            )
        else -> {
            val scannerData = state.data as? ScannerQualityCheckerData
            if (!state.isLoading && scannerData != null) {
                InfoView(documentNameStringId = scannerData.documentNameStringId)
            }
        }
    }
}

@Composable
internal fun MainImageHolder(
    bitmapData: Bitmap?,
    mainImageClickAction: () -> Unit
) {
    // Both states are keyed on the bitmap instance, so a new bitmap resets showFullImage to false
    // and isLoading to whether that bitmap is null.
    val showFullImage = remember(bitmapData) { mutableStateOf(false) }
    val isLoading = remember(bitmapData) { mutableStateOf(bitmapData == null) }

    // The box fills the available space and keeps SpacingSize.Large of bottom padding, and
    // ActionButtons.clipToMedium wraps the modifier.
    BoxWithConstraints(
        modifier = ActionButtons.clipToMedium(
            Modifier
                .fillMaxSize()
                .padding(bottom = SpacingSize.Large.value.dp)
        ),
        contentAlignment = Alignment.Center
    ) {
        with(MainImageHolderContent(bitmapData, isLoading, showFullImage, mainImageClickAction)) { Content() }
    }
}

@Composable
internal fun getItemCheckInfoText(documentNameStringId: Int) =
    stringResource(R.string.cc_scanner_quality_checker_item_check_info_text)
        .format(stringResource(documentNameStringId))
