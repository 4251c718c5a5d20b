/*
 * Picks and draws the guidance overlay for the camera scanner: a timeout warning, a static
 * instruction line for the current mode, or a toast describing the latest recognizer result.
 * ScannerInstructions smooths the incoming recognizer state across recompositions, places the
 * overlay by mode, then hands selfie results to inline toasts and document results to
 * DocumentScanResultToast. rememberPoaInstructionTopPadding works out the top offset that the
 * proof-of-address layout passes in as topPadding, so the text sits just above the crop area.
 */
package com.gallerex.sdk.presentation.common.camera

import android.util.Size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.analyzer.SelfieVideoAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.AcceptableQuality
import com.gallerex.sdk.domain.analyzer.recognizer.AlignedState
import com.gallerex.sdk.domain.analyzer.recognizer.AnalyzerState
import com.gallerex.sdk.domain.analyzer.recognizer.CenterFlag
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateCaptured
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateDone
import com.gallerex.sdk.domain.analyzer.recognizer.DetectionStateReady
import com.gallerex.sdk.domain.analyzer.recognizer.DocumentScanResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceNotCenteredResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceTooCloseResult
import com.gallerex.sdk.domain.analyzer.recognizer.FaceTooFarResult
import com.gallerex.sdk.domain.analyzer.recognizer.FrontNotShownResult
import com.gallerex.sdk.domain.analyzer.recognizer.ImageRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.MultipleFacesResult
import com.gallerex.sdk.domain.analyzer.recognizer.NoFaceResult
import com.gallerex.sdk.domain.analyzer.recognizer.SelfieScanResult
import com.gallerex.sdk.domain.analyzer.recognizer.TooSmallFlag
import com.gallerex.sdk.presentation.common.composable.CardComposables
import com.gallerex.sdk.presentation.common.composable.CommonTexts
import com.gallerex.sdk.presentation.common.composable.ToastInfo
import com.gallerex.sdk.presentation.common.composable.VideoStageInstruction
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

/**
 * Height set aside for the instruction text when the proof-of-address top padding is worked out,
 * so the text ends above the crop rectangle rather than overlapping it.
 */
private val InstructionMinHeight = 56.dp

/**
 * Shows the timeout toast first, then the mode instructions, then a result toast. Ready, captured,
 * aligned and done states show nothing in the last case.
 */
@Composable
internal fun ScannerInstructions(
    modifier: Modifier,
    cameraViewMode: ScannerMode,
    recognizerState: ImageRecognizerState,
    showInstructions: Boolean,
    videoTooLong: Boolean,
    selfieVideoResult: SelfieVideoAnalyzingResult?,
    topPadding: Dp
) {
    // Keeps a result state on screen for a few frames so the toast does not flicker
    val lastState = remember { mutableStateOf<Pair<ImageRecognizerState?, Int>>(Pair(null, 0)) }
    // Starts as the live state and is only replaced by the held state in the branch below, where
    // an earlier result is still being kept on screen.
    var displayState = recognizerState
    // The ready, captured, aligned and done states skip this smoothing and leave lastState as it
    // is.
    if (
        recognizerState != DetectionStateReady &&
        recognizerState != DetectionStateCaptured &&
        recognizerState != AlignedState &&
        recognizerState != DetectionStateDone
    ) {
        val lastStateValue = lastState.value
        val lastImageRecognizerState = lastStateValue.first
        val nextFramesCount = lastStateValue.second
        if (lastImageRecognizerState == null) {
            // After a reset the new state is stored with the existing count, which is 0 here, so
            // it must arrive a second time before it is held.
            lastState.value = Pair(recognizerState, nextFramesCount)
        } else if (lastImageRecognizerState == recognizerState) {
            // A repeated result arms the hold at 5. For example, A, A, then five B frames still
            // show A while the count drops 4…0, and the sixth B resets the slot and shows B.
            lastState.value = Pair(lastImageRecognizerState, 5)
        } else if (nextFramesCount > 0) {
            // A different result arrived while a hold is active, so the earlier result stays
            // visible for this recomposition.
            displayState = lastImageRecognizerState
            lastState.value = Pair(lastImageRecognizerState, nextFramesCount - 1)
        } else {
            // The hold has run out, so the slot is cleared and the live state is shown. The next
            // non-ready state will then be stored fresh.
            lastState.value = Pair(null, 0)
        }
    }

    // Proof-of-address and selfie video anchor the overlay at the top of the screen, and every
    // other mode anchors it at the bottom.
    val contentAlignment = if (cameraViewMode == ScannerMode.PROOF_OF_ADDRESS_SCANNER || cameraViewMode == ScannerMode.SELFIE_VIDEO) {
        Alignment.TopCenter
    } else {
        Alignment.BottomCenter
    }

    // Proof-of-address uses the caller's topPadding, normally taken from
    // rememberPoaInstructionTopPadding. Selfie video uses a fixed offset of three ExtraLarge
    // spacings, and other modes add no padding.
    val finalModifier = if (cameraViewMode == ScannerMode.PROOF_OF_ADDRESS_SCANNER)
        Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
    else if (cameraViewMode == ScannerMode.SELFIE_VIDEO)
        Modifier
            .fillMaxWidth()
            .padding(top = SpacingSize.ExtraLarge.value.dp * 3)
    else Modifier

    Box(
        modifier = modifier,
        contentAlignment = contentAlignment
    ) {
        Box(
            modifier = finalModifier,
            contentAlignment = contentAlignment
        ) {
            // The timeout warning takes priority over instructions, and instructions take priority
            // over any result toast.
            if (videoTooLong) {
                VideoTooLongToast()
            } else if (showInstructions) {
                Instructions(cameraViewMode)
            } else if (
                displayState != DetectionStateReady &&
                displayState != DetectionStateCaptured &&
                displayState != AlignedState &&
                displayState != DetectionStateDone
            ) {
                // The selfie and document branches each cover their own result type. States that
                // are neither simply render nothing.
                when (displayState) {
                    is SelfieScanResult -> {
                        when (displayState) {
                            NoFaceResult ->
                                ToastInfo.showToastInfo(
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_unclear_title),
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_unclear_description),
                                    null
                                )

                            FaceTooCloseResult ->
                                ToastInfo.showToastInfo(
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_too_large_title),
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_too_large_description),
                                    null
                                )

                            FaceTooFarResult ->
                                ToastInfo.showToastInfo(
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_too_small_title),
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_too_small_description),
                                    null
                                )

                            FaceNotCenteredResult ->
                                ToastInfo.showToastInfo(
                                    stringResource(R.string.cc_face_not_centred),
                                    stringResource(R.string.cc_video_capture_body),
                                    null
                                )

                            MultipleFacesResult ->
                                ToastInfo.showToastInfo(
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_two_people_title),
                                    stringResource(R.string.cc_analyzer_result_toast_selfie_two_people_description),
                                    null
                                )
                            is AnalyzerState -> selfieVideoResult?.let {
                                // Analyzer stages of the selfie video are only shown once a video
                                // analysis result exists; while selfieVideoResult is null this
                                // branch draws nothing.
                                VideoStageInstruction(
                                    displayState,
                                    selfieVideoResult
                                )
                            }
                        }
                    }

                    is DocumentScanResult -> {
                        // Document results are turned into a title and description by
                        // DocumentScanResultToast.
                        DocumentScanResultToast(displayState)
                    }
                }
            }
        }
    }
}

/**
 * Converts the proof-of-address crop rectangle's top edge from pixels to dp, then subtracts one
 * Large spacing and the instruction height. For example, at density 2 with rect.top = 400 px, the
 * result is 200dp − Large − 56dp, and it never drops below Large.
 */
@Composable
fun rememberPoaInstructionTopPadding(
    previewWidth: Int,
    previewHeight: Int
): Dp {
    // Pixel density is used to turn the crop rectangle's pixel top into dp.
    val density = LocalDensity.current.density
    val topPadding = run {
        val screenSize = Size(previewWidth, previewHeight)
        // The crop is computed for the proof-of-address mode at the given preview size with the
        // flag false, matching the rectangle that mode draws.
        val rect = computeCropRect(screenSize, ScannerMode.PROOF_OF_ADDRESS_SCANNER, false)
        (rect.top / density).dp - SpacingSize.Large.value.dp - InstructionMinHeight
    }.coerceAtLeast(
        SpacingSize.Large.value.dp
    )
    return topPadding
}

/**
 * Maps each scanner mode to its instruction string. Because the when is used as a value, every
 * ScannerMode must map to a string.
 */
@Composable
internal fun Instructions(mode: ScannerMode) {
    val instruction = when (mode) {
        ScannerMode.SELFIE_VIDEO ->
            stringResource(R.string.cc_video_capture_body)

        ScannerMode.SELFIE_PHOTO ->
            stringResource(R.string.cc_document_scanner_screen_instructions_selfie_video)

        ScannerMode.DOCUMENT_SCANNER_PASSPORT,
        ScannerMode.PROOF_OF_ADDRESS_SCANNER,
        ScannerMode.DOCUMENT_SCANNER_OTHER ->
            stringResource(R.string.cc_document_scanner_screen_instructions_document)
    }
    CommonTexts.InstructionsText(instruction)
}

/**
 * Maps each document result to a title and description pair and shows them with no extra content
 * argument.
 */
@Composable
private fun DocumentScanResultToast(documentScanResult: DocumentScanResult) {
    // This when is destructured into two values, so it must cover every DocumentScanResult
    // subtype. Adding a subtype means adding a string pair here.
    val (title, description) = when (documentScanResult) {
        AcceptableQuality -> Pair(
            stringResource(R.string.cc_cut_off_image_detected),
            stringResource(R.string.cc_make_sure_full_document_is_visible)
        )
        FrontNotShownResult -> Pair(
            stringResource(R.string.cc_analyzer_result_toast_document_front_not_shown_title),
            stringResource(R.string.cc_analyzer_result_toast_document_front_not_shown_description)
        )
        TooSmallFlag -> Pair(
            stringResource(R.string.cc_document_scanner_move_closer_title),
            stringResource(R.string.cc_document_scanner_move_closer_description)
        )
        CenterFlag -> Pair(
            stringResource(R.string.cc_document_scanner_move_away_title),
            stringResource(R.string.cc_document_scanner_move_away_description)
        )
    }
    ToastInfo.showToastInfo(
        title, description,
        null
    )
}

/**
 * Card with an alert icon and the timeout title and detail, drawn entirely in the theme's warning
 * colours. It has an empty content slot.
 */
@Composable
fun VideoTooLongToast() {
    CardComposables.CardView(
        edgeColor = getLocalSdkColors(MaterialTheme).warningBackground,
        fillColor = getLocalSdkColors(MaterialTheme).warningBackground,
        imageResource = painterResource(id = R.drawable.common_alert_sign),
        colorFilter = ColorFilter.tint(getLocalSdkColors(MaterialTheme).warningIcon),
        displayTitle = stringResource(R.string.cc_timeout_title),
        titleTextColor = getLocalSdkColors(MaterialTheme).warningTitleText,
        displayDescription = stringResource(R.string.cc_timeout_detail),
        descriptionTextColor = getLocalSdkColors(MaterialTheme).warningDescriptionText,
        padding = SpacingSize.Medium.value.dp,
        verticalArrangement = Arrangement.Top,
        imageHeight = 20.dp
    ) { }
}
