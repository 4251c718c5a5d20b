/*
 * Renders the instruction or feedback overlay on the camera screen for the current view mode and
 * recognizer state. ScannerInstructions picks at most one piece of content: the video-too-long
 * alert, the static instructions text, or a result toast chosen by the state's type. Before a
 * state reaches the toasts, a remembered (state, count) pair holds it on screen for a few
 * compositions so the message does not flicker. rememberPoaInstructionTopPadding supplies the top
 * padding that ScannerInstructions expects for proof-of-address mode.
 */
package com.gallerex.sdk.presentation.common.camera

import android.util.Size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.recognizer.ActiveRecognitionState
import com.gallerex.sdk.domain.analyzer.recognizer.BackSideState
import com.gallerex.sdk.domain.analyzer.recognizer.CapturedState
import com.gallerex.sdk.domain.analyzer.recognizer.FailedState
import com.gallerex.sdk.domain.analyzer.recognizer.FrontSideState
import com.gallerex.sdk.domain.analyzer.recognizer.IdleState
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.PassportState
import com.gallerex.sdk.domain.analyzer.recognizer.ProcessingState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognitionState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.RetryState
import com.gallerex.sdk.domain.analyzer.recognizer.ScanState
import com.gallerex.sdk.domain.analyzer.recognizer.ScanningState
import com.gallerex.sdk.domain.analyzer.recognizer.SelfieState
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.gallerex.sdk.domain.analyzer.recognizer.TimeoutState
import com.gallerex.sdk.presentation.common.composable.AlertSignComposable
import com.gallerex.sdk.presentation.common.composable.TextComposables
import com.gallerex.sdk.presentation.common.composable.ToastMessage
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
fun ScannerInstructions(
    modifier: Modifier,
    cameraViewMode: CameraViewMode,
    recognizerState: RecognizerState,
    showInstructions: Boolean,
    showVideoTooLong: Boolean,
    topPadding: Dp
) {
    // Holds the state currently on screen and how many more compositions it may stay there while a
    // different state comes in. It starts empty with a count of 0.
    val stableRecognizerState = remember { mutableStateOf<Pair<RecognizerState?, Int>>(null to 0) }

    // A changed state is only shown once the stored one has counted down; the count restarts at 5 whenever the stored state repeats.
    val state = when (recognizerState) {
        // These four states bypass the hold and leave the stored pair untouched. They are also
        // filtered out again below, so the two lists must stay in step.
        ProcessingState, RetryState, SuccessState, NoDocumentState -> recognizerState
        else -> {
            val (state, count) = stableRecognizerState.value
            when {
                state == null -> {
                    // The count is carried over as it is, which is 0 after a reset, so a new state
                    // first shows without any hold.
                    stableRecognizerState.value = recognizerState to count
                    recognizerState
                }

                state == recognizerState -> {
                    stableRecognizerState.value = state to 5
                    recognizerState
                }

                // Counting is per composition, not per unit of time. Trace: stored (A,5) with B
                // arriving gives A for five compositions with counts 4, 3, 2, 1, 0. The sixth
                // clears the pair and shows B. The seventh stores (B,0), and the eighth arms
                // (B,5).
                count > 0 -> {
                    stableRecognizerState.value = state to (count - 1)
                    state
                }

                else -> {
                    // Clearing instead of storing the new state means the new state is stored,
                    // with count 0, on the next pass through the null branch.
                    stableRecognizerState.value = null to 0
                    recognizerState
                }
            }
        }
    }
    // Proof-of-address and selfie video place their content at the top; every other mode anchors
    // it to the bottom.
    val instructionVertical = if (cameraViewMode == CameraViewMode.PROOF_OF_ADDRESS_SCANNER ||
        cameraViewMode == CameraViewMode.SELFIE_VIDEO
    ) {
        Alignment.TopCenter
    } else {
        Alignment.BottomCenter
    }
    val isPoa = cameraViewMode == CameraViewMode.PROOF_OF_ADDRESS_SCANNER
    val isSelfie = cameraViewMode == CameraViewMode.SELFIE_VIDEO

    Box(
        modifier = modifier,
        contentAlignment = instructionVertical
    ) {
        // The top padding is applied only in the two top-aligned modes. Bottom-aligned modes use
        // no extra padding.
        Box(
            modifier = if (isPoa) {
                Modifier
                    .fillMaxWidth()
                    .padding(top = topPadding)
            } else if (isSelfie) {
                Modifier
                    .fillMaxWidth()
                    .padding(top = SpacingSize.ExtraLarge.value.dp * 3)
            } else {
                Modifier
            },
            contentAlignment = instructionVertical
        ) {
            // Precedence: the too-long alert wins over instructions, and instructions win over any
            // result toast.
            if (showVideoTooLong) {
                VideoTooLongToast()
            } else if (showInstructions) {
                Instructions(cameraViewMode)
            } else if (state !in listOf(ProcessingState, RetryState, SuccessState, NoDocumentState)) {
                // The state is dispatched by its type. A state that is neither a ScanState nor a
                // RecognitionState shows nothing.
                when (state) {
                    is ScanState -> DocumentScanResultToast(state)
                    is RecognitionState -> SelfieScanResultToast(state)
                }
            }
        }
    }
}

/**
 * Subtracted from the crop-rect distance in rememberPoaInstructionTopPadding.
 */
val topOffsetDp = 56.dp
/**
 * Together with SpacingSize.Large, this forms the minimum padding that
 * rememberPoaInstructionTopPadding returns.
 */
val bottomOffsetDp = 56.dp

/**
 * Top padding for the proof-of-address instructions: the distance from the top of the view to the
 * crop rect's top edge, minus [SpacingSize.Large] and [topOffsetDp], but never less than
 * [bottomOffsetDp] plus [SpacingSize.Large].
 */
@Composable
fun rememberPoaInstructionTopPadding(
    idCardBaseWidth: Int,
    idCardBaseHeight: Int
): Dp {
    // Pixels per dp, used to turn the crop rect's pixel coordinate into dp.
    val density = LocalDensity.current.density

    val top = BitmapEncoder.getViewModeCropRect(
        analysisSize = Size(idCardBaseWidth, idCardBaseHeight),
        cameraViewMode = CameraViewMode.PROOF_OF_ADDRESS_SCANNER,
        isSelfieAnalysis = false
    ).top / density

    val large = SpacingSize.Large.value.dp

    // Worked example, taking Large as 16dp for the arithmetic: a top of 400px at density 2 gives
    // 200dp, and 200 − 16 − 56 = 128dp, which is above the 72dp floor. A top of 100px at density 2
    // gives 50dp, and 50 − 72 is below the floor, so the result is 72dp.
    return (top.dp - large - topOffsetDp)
        .coerceAtLeast(bottomOffsetDp + large)
}

@Composable
fun Instructions(cameraViewMode: CameraViewMode) {
    // The when is used as a value and so must be exhaustive. A new CameraViewMode entry therefore
    // needs a branch here before this compiles. The three document modes share one string.
    val resId = when (cameraViewMode) {
        CameraViewMode.PROOF_OF_ADDRESS_SCANNER -> R.string.cc_video_capture_body
        CameraViewMode.SELFIE_VIDEO -> R.string.cc_document_scanner_screen_instructions_selfie_video
        CameraViewMode.FRONT_DOCUMENT_SCAN_MANUAL,
        CameraViewMode.PASSPORT_SCANNER,
        CameraViewMode.BACK_DOCUMENT_SCAN_MANUAL -> R.string.cc_document_scanner_screen_instructions_document
    }
    TextComposables.BodyText(
        text = stringResource(id = resId),
    )
}

@Composable
fun DocumentScanResultToast(
    state: ScanState
) {
    // Each branch yields a (title, description) pair of string resource ids, destructured here and
    // resolved just below. Because the when is an expression, every ScanState case must be
    // covered.
    val (title, description) = when (state) {
        FrontSideState -> R.string.cc_document_scanner_move_away_title to R.string.cc_document_scanner_move_away_description
        BackSideState -> R.string.cc_document_scanner_move_closer_title to R.string.cc_document_scanner_move_closer_description
        SelfieState -> R.string.cc_analyzer_result_toast_document_front_not_shown_title to R.string.cc_analyzer_result_toast_document_front_not_shown_description
        PassportState -> R.string.cc_cut_off_image_detected to R.string.cc_make_sure_full_document_is_visible
    }
    ToastMessage.Toast(
        title = stringResource(id = title),
        description = stringResource(id = description),
    )
}

/**
 * Shows the timeout strings in the SDK alert style, with colours read from the local SDK palette.
 * The trailing empty lambda passes no extra content.
 */
@Composable
fun VideoTooLongToast() =
    AlertSignComposable.AlertSign(
        title = stringResource(id = R.string.cc_timeout_title),
        description = stringResource(id = R.string.cc_timeout_detail),
        titleTextColor = MaterialTheme.getLocalSdkColors().alertContainer,
        titleBorderColor = MaterialTheme.getLocalSdkColors().alertContainer,
        mainIcon = painterResource(id = R.drawable.common_alert_sign),
        modifierMainIcon = ColorFilter.tint(MaterialTheme.getLocalSdkColors().alertIcon),
        horizontalArrangement = Arrangement.Top,
        paddingHorizontal = SpacingSize.Medium.value.dp,
        titleTextColorValue = MaterialTheme.getLocalSdkColors().alertTitle,
        descriptionTextColor = MaterialTheme.getLocalSdkColors().alertText,
        mainIconSpacedBy = 20.dp,
    ) {}

/**
 * Maps each object case to its own title and description toast.
 */
@Composable
private fun SelfieScanResultToast(state: RecognitionState) {
    when (state) {
        IdleState -> ToastMessage.Toast(
            title = stringResource(R.string.cc_face_not_centred),
            description = stringResource(R.string.cc_video_capture_body),
        )

        FailedState -> ToastMessage.Toast(
            title = stringResource(R.string.cc_analyzer_result_toast_selfie_two_people_title),
            description = stringResource(R.string.cc_analyzer_result_toast_selfie_two_people_description),
        )

        CapturedState -> ToastMessage.Toast(
            title = stringResource(R.string.cc_analyzer_result_toast_selfie_too_small_title),
            description = stringResource(R.string.cc_analyzer_result_toast_selfie_too_small_description),
        )

        ScanningState -> ToastMessage.Toast(
            title = stringResource(R.string.cc_analyzer_result_toast_selfie_too_large_title),
            description = stringResource(R.string.cc_analyzer_result_toast_selfie_too_large_description),
        )

        TimeoutState -> ToastMessage.Toast(
            title = stringResource(R.string.cc_analyzer_result_toast_selfie_unclear_title),
            description = stringResource(R.string.cc_analyzer_result_toast_selfie_unclear_description),
        )

        is ActiveRecognitionState -> {}
    }
}
