/*
 * Renders the confirmation screen for a captured proof-of-address image and the result of the
 * local quality check on it. On first composition it starts a capture-confirmation coroutine on
 * the view model, then reads the view model's UI state. Until that state holds a displayable error
 * or a local checking result, only a loading indicator is shown. After that, the button choices
 * and the top area come from the error and recognizer state. TopArea chooses an error, a
 * recognizer-failure alert or the document info text, and MainImageHolder frames the preview
 * bitmap with per-bitmap loading and toast state.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.BlurryImageResult
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.analyzer.recognizer.AcceptableQuality
import com.gallerex.sdk.domain.analyzer.recognizer.FrontNotShownResult
import com.gallerex.sdk.domain.analyzer.recognizer.GlareResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ScreenError
import com.gallerex.sdk.presentation.common.ScreenState
import com.gallerex.sdk.presentation.common.composable.AnimatedColumn
import com.gallerex.sdk.presentation.common.composable.ButtonSettings
import com.gallerex.sdk.presentation.common.composable.CenteredLoadingIndicator
import com.gallerex.sdk.presentation.common.composable.ShowAlert
import com.gallerex.sdk.presentation.common.composable.UserActionScreenView
import com.gallerex.sdk.presentation.common.composable.clipToMedium
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.scanner.ScannerQualityCheckerData

@Composable
internal fun ProofOfAddressQualityCheckerView() {
    // Obtained through the Compose viewModel() helper, so recompositions get the same instance
    // from the current ViewModelStoreOwner.
    val viewModel: ProofOfAddressViewModel2 = viewModel()
    // The cast throws ClassCastException if this composable is hosted in a context that is not an
    // Activity.
    val context = LocalContext.current as Activity

    // Keyed on Unit, so the coroutine starts once when the screen enters composition and is
    // cancelled when it leaves, and recompositions do not restart it.
    LaunchedEffect(Unit) {
        PoaCaptureConfirmationCoroutine(viewModel).run()
    }

    // The casts below assume state.error is a ScreenError and state.data is a
    // ScannerQualityCheckerData, or null, and otherwise throw.
    val state = viewModel.uiState.value

    // Content is shown once there is a displayable error or a local checking result
    val showContent = ErrorMapper.showErrorIfNotDisplayable(state.error as ScreenError?, context) != null ||
            (state.data as ScannerQualityCheckerData?)?.localCheckingResult != null

    // Back presses are ignored while loading, and when enabled they run the same lambda that is
    // passed to UserActionScreenView as its back action.
    BackHandler(enabled = !state.isLoading) {
        // ProofOfAddressBackLambda builds a function, and the trailing call runs it right away.
        ProofOfAddressBackLambda(state, viewModel)()
    }

    if (!showContent) {
        CenteredLoadingIndicator()
    } else {
        val title = stringResource(id = R.string.cc_doc_confirmation_title)
        val recognizerState = (state.data as ScannerQualityCheckerData?)?.localCheckingResult?.recognizerState
        // While loading, both buttons are null. With an error or any recognizer state other than
        // DetectionStateDone, the single main button uses the secondary text and closes through
        // DialogCloseHandler. Only at DetectionStateDone does the main button capture and a
        // separate dismiss button appear.
        val mainButtonSettings = if (!state.isLoading) {
            if (state.error != null || recognizerState != DetectionStateDone) ButtonSettings(
                buttonTextResId = R.string.cc_scanner_quality_checker_secondary_action_button_text,
                onClick = DialogCloseHandler(state, viewModel)
            ) else ButtonSettings(
                buttonTextResId = R.string.cc_scanner_quality_checker_main_action_button_text,
                onClick = CaptureClickHandler(viewModel, context)
            )
        } else null
        val secondaryButtonSettings =
            if (!state.isLoading && recognizerState == DetectionStateDone) ButtonSettings(
                buttonTextResId = R.string.cc_scanner_quality_checker_secondary_action_button_text,
                onClick = DialogDismissHandler(state, viewModel)
            ) else null

        // The arguments are positional, and state.isLoading is passed in two different slots.
        UserActionScreenView(
            title,
            ProofOfAddressBackLambda(state, viewModel),
            { TopArea(state) },
            { QualityCheckerPreviewLambda(state, viewModel)(this) },
            state.isLoading,
            mainButtonSettings,
            secondaryButtonSettings,
            state.document,
            state.showLogo,
            state.isLoading,
            false
        )
    }
}

@Composable
internal fun Error(screenError: ScreenError) {
    // Because visible is always true, the text fades in over 300 ms when this composable first
    // enters composition.
    AnimatedVisibility(
        visible = true,
        enter = fadeIn(animationSpec = tween(300), initialAlpha = 0f),
        exit = fadeOut(animationSpec = tween(150), targetAlpha = 0f),
    ) {
        ErrorTextComposable(screenError)
    }
}

@Composable
internal fun LocalCheckingError(result: ImageRecognizerState) {
    DocumentScanResultToast(result)
}

@Composable
internal fun DocumentScanResultToast(result: ImageRecognizerState) {
    // Recognizer states with no branch of their own fall to the common error alert, and every
    // alert gets an empty function as its callback.
    when (result) {
        FrontNotShownResult ->
            ShowAlert(
                alertTitle = stringResource(id = R.string.cc_analyzer_result_toast_document_front_not_shown_title),
                alertDescription = stringResource(id = R.string.cc_analyzer_result_toast_document_front_not_shown_description), function = {}
            )
        AcceptableQuality ->
            ShowAlert(
                alertTitle = stringResource(id = R.string.cc_cut_off_image_detected),
                alertDescription = stringResource(id = R.string.cc_make_sure_full_document_is_visible), function = {}
            )
        BlurryImageResult ->
            ShowAlert(
                alertTitle = stringResource(id = R.string.cc_blurry_photo_detected),
                alertDescription = stringResource(id = R.string.cc_make_sure_everything_is_clear), function = {}
            )
        GlareResult ->
            ShowAlert(
                alertTitle = stringResource(id = R.string.cc_glare_detected),
                alertDescription = stringResource(id = R.string.cc_analyzer_result_toast_document_glare_detected_description), function = {}
            )
        else ->
            ShowAlert(
                alertTitle = stringResource(id = R.string.cc_analyzer_result_toast_common_error_title),
                alertDescription = stringResource(id = R.string.cc_analyzer_result_toast_common_error_description), function = {}
            )
    }
}

@Composable
internal fun Info(infoLabelStringId: Int) {
    // Shows the formatted check-info text followed by a medium spacer as the two items of an
    // animated column.
    AnimatedColumn(
        content = listOf(
            { Text(getItemCheckInfoText(infoLabelStringId)) },
            { Spacer(Modifier.height(SpacingSize.Medium.value.dp)) }
        )
    )
}

@Composable
internal fun TopArea(state: ScreenState) {
    val context = LocalContext.current as Activity
    // This is the same mapping the screen uses to decide whether to show content, so when an error
    // made the content visible, that error is what appears here.
    val error = ErrorMapper.showErrorIfNotDisplayable(state.error as ScreenError?, context)

    if (error != null) {
        Error(error)
    } else {
        val result = (state.data as ScannerQualityCheckerData?)?.localCheckingResult?.recognizerState
        // Regular detection states are not reported as local checking errors
        val hasResult = result != null &&
                (result == DetectionStateReady ||
                        result == DetectionStateCaptured ||
                        result == AlignedState ||
                        result == DetectionStateDone)

        // For example, GlareResult is not a regular detection state, so it shows the glare alert.
        // DetectionStateDone counts as regular, so it shows the info text once loading has
        // finished.
        if (result != null && !hasResult) {
            LocalCheckingError(result)
        } else if (!state.isLoading && state.data is ScannerQualityCheckerData) {
            // Reached only when there is no recognizer failure and no loading, and data is
            // present; a null result with loaded data also lands here.
            Info(state.data.documentNameStringId)
        }
    }
}

@Composable
internal fun MainImageHolder(bitmap: Bitmap?, callback: () -> Unit) {
    // State to control the loading visibility, reset whenever the bitmap changes
    val isLoading = remember(bitmap) { mutableStateOf(false) }

    // State to control the visibility of the image, initialized based on whether the bitmap is null
    val isToastVisible = remember(bitmap) { mutableStateOf<Boolean?>(bitmap == null) }

    // Fills the available space, leaves large spacing at the bottom, clips to the medium shape and
    // centers the content.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = SpacingSize.Large.value.dp)
            .clipToMedium()
        ,
        contentAlignment = Alignment.Center
    ) {
        // Passes the MutableState holders themselves so the content can both read and change
        // loading and toast visibility. Both holders are recreated whenever the bitmap changes.
        MainImageHolderContent(
            bitmap = bitmap,
            loadingState = isLoading,
            toastVisibleState = isToastVisible,
            onExpandClick = callback,
        )(this)
    }
}

@Composable
internal fun getItemCheckInfoText(stringId: Int) : String {
    // The document name from stringId is substituted into this template with String.format, which
    // uses the default locale.
    val itemCheckInfoTextTemplate = stringResource(R.string.cc_scanner_quality_checker_item_check_info_text)
    val itemName: String = stringResource(stringId)
    return String.format(itemCheckInfoTextTemplate, itemName)
}
