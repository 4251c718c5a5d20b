/*
 * Builds the document-capture screen in Compose. The entry point starts the view model once and
 * keeps the display awake. It renders capture content only after the permission gate for the
 * document scanner camera mode passes and the camera bind gate admits it. The surface reads the
 * view model's UI state and, when view data exists, fills the scaffold's body with the viewfinder
 * and screen-reader announcements and its content column with a title, subtitle and checklist
 * picked by document type and side. A remembered Boolean is written by the viewfinder's callback
 * and also handed to the manual capture button. The remaining helpers draw the hint pill, hidden
 * live-region texts and a loading cover, and run a loop that scores preview frames every 50 ms.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.AlignmentHint
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.presentation.accessrestriction.AccessRestrictionSpacer
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.capture.HintPill
import com.gallerex.sdk.presentation.common.capture.captureScreenScaffold
import com.gallerex.sdk.presentation.common.composable.LoadingIndicator
import com.gallerex.sdk.presentation.common.utils.KeepAwake
import com.gallerex.sdk.presentation.common.utils.permissionsFor
import com.gallerex.sdk.presentation.document.AutoCaptureMode
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel
import com.gallerex.sdk.presentation.document.DocumentScannerViewData
import com.gallerex.sdk.presentation.permission.PermissionGateHost
import com.gallerex.sdk.presentation.theme.ColorPalette
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.localSdkColors
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
internal fun DocumentCaptureScreen() {
    // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so recomposition returns
    // the same object instead of a fresh one.
    val viewModel: DocumentCaptureViewModel = viewModel()

    // Keyed on Unit, this runs once when the screen enters composition, so recompositions do not
    // call start again; leaving and re-entering composition would.
    LaunchedEffect(Unit) {
        viewModel.start()
    }

    // Keep the screen on while capturing.
    KeepAwake()

    // Positional arguments: the permissions for the DOCUMENT_SCANNER_OTHER view mode, a denial
    // callback forwarded to the view model, null, and the trailing content lambda that holds the
    // capture UI.
    PermissionGateHost(
            permissionsFor(CameraViewMode.DOCUMENT_SCANNER_OTHER),
            { viewModel.onPermissionDenied() },
            null,
    ) { DocumentCaptureContent(viewModel) }
}

@Composable
internal fun DocumentCaptureContent(viewModel: DocumentCaptureViewModel) {
    DocumentCameraBindGate(viewModel) { DocumentCaptureSurfaceContent(viewModel) }
}

@Composable
internal fun DocumentCaptureSurfaceContent(viewModel: DocumentCaptureViewModel) {
    // State is read once per composition; a null viewData leaves the body, the guidance column and
    // the bottom button all empty.
    val state = viewModel.uiState.value
    val activeCapture = state.viewData
    // Starts false. The viewfinder receives its value as isFaceDetectionMode and writes it back
    // through onFocusChange, and the same MutableState object goes to TakePictureButtonContent, so
    // both read one shared value.
    val cameraKey = remember { mutableStateOf(false) }

    captureScreenScaffold(
            surfaceAlpha = 1f,
            bottomLogoState = state.bottomLogoState,
            isBackVisible = state.isBackVisible,
            onBackClick = { viewModel.backXButtonPressed() },
            body =
                    { _ ->
                        if (activeCapture != null) {
                            DocumentViewfinder(activeCapture, viewModel, cameraKey.value) {
                                cameraKey.value = it
                            }
                            CaptureAnnouncements(activeCapture)
                        }
                    },
            contentColumn = { _ ->
                if (activeCapture != null) {
                    DocumentGuidanceBlock(activeCapture)
                }
            },
            bottomButton =
                    if (activeCapture?.captureMode == AutoCaptureMode.MANUAL) {
                        {
                            // The button slot gets a lambda only in MANUAL mode; in any other
                            // mode, or when viewData is null, the scaffold receives null.
                            TakePictureButtonContent(
                                    activeCapture,
                                    viewModel,
                                    cameraKey,
                            )
                        }
                    } else null,
    )
}

@Composable
internal fun GuidanceBullet(
        textId: Int,
        topPadding: Int,
) {
    // topPadding is read as dp, so passing 12 gives 12.dp above the row.
    Row(
            modifier = Modifier.fillMaxWidth().padding(top = topPadding.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
    ) {
        // An 18 dp circle filled with successColor at 35% alpha holds an 11 dp check. The icon has
        // no content description, so screen readers read only the bullet text.
        Box(
            modifier =
                    Modifier.size(18.dp)
                            .clip(CircleShape)
                            .background(MaterialTheme.localSdkColors.successColor.copy(alpha = 0.35f)),
            contentAlignment = Alignment.Center,
    ) {
            Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = MaterialTheme.localSdkColors.successIconColor,
            )
        }
        Spacer(Modifier.width(10.dp))
        Text(
                text = stringResource(textId),
                color = MaterialTheme.localSdkColors.successColor,
                style = MaterialTheme.appTypography.bodyStyle,
        )
    }
}

@Composable
internal fun DocumentViewfinder(
    activeCapture: DocumentScannerViewData,
    viewModel: DocumentCaptureViewModel,
    isFaceDetectionMode: Boolean,
    onFocusChange: (Boolean) -> Unit,
) {
    // The holder itself, not its value, goes to DocumentViewfinderContent, so a PreviewView stored
    // through it survives recomposition here.
    val previewView : MutableState<PreviewView?> = remember<MutableState<PreviewView?>>{
        mutableStateOf<PreviewView?>(null) }
    // Width-to-height ratio of the document frame.
    val documentRatio = if (activeCapture.cameraViewMode == CameraViewMode.DOCUMENT_SCANNER_PASSPORT)
        1.42f else 1.585f
    // Label the camera preview for screen readers.
    val previewLabel = stringResource(R.string.cc_camera_preview_label)
    // BoxWithConstraints exposes the available size as a receiver scope, which DocumentHintPill is
    // written as an extension of.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        DocumentViewfinderContent(
                documentRatio,
                activeCapture,
                isFaceDetectionMode,
                viewModel,
                previewView,
                onFocusChange,
                previewLabel)
    }
}

@Composable
internal fun DocumentGuidanceBlock(activeCapture: DocumentScannerViewData) {
    val docType = activeCapture.documentType
    val side = activeCapture.documentSide

    AccessRestrictionSpacer(16f, Modifier)

    // Back side: license, ID and permit get their own back strings, passport reuses the passport
    // title, and any other type falls back to the ID front title. For example, LICENSE on FRONT
    // gives cc_title_license_front.
    val subtitleId = if (side == DocumentSide2.BACK) {
        when (docType) {
            DocumentType2.LICENSE -> R.string.cc_capture_back_license
            DocumentType2.ID -> R.string.cc_capture_back_id
            DocumentType2.PERMIT -> R.string.cc_capture_back_permit
            DocumentType2.PASSPORT -> R.string.cc_title_passport
            else -> R.string.cc_title_id_front
        }
    } else {
        when (docType) {
            DocumentType2.PASSPORT -> R.string.cc_title_passport
            DocumentType2.LICENSE -> R.string.cc_title_license_front
            DocumentType2.PERMIT -> R.string.cc_title_permit_front
            else -> R.string.cc_title_id_front
        }
    }

    Text(
            text = stringResource(subtitleId),
            color = MaterialTheme.localSdkColors.titleColor,
            style = MaterialTheme.appTypography.titleStyle,
    )

    AccessRestrictionSpacer(8f, Modifier)

    Text(
            text = stringResource(R.string.cc_doc_capture_guidance_subtitle),
            color = MaterialTheme.localSdkColors.successColor,
            style = MaterialTheme.appTypography.bodyStyle,
    )

    AccessRestrictionSpacer(16f, Modifier)

    // The back side gets two bullets, a turn-around instruction chosen by type (ID wording for
    // anything but license or permit) followed by the clarity bullet. The front side gets three.
    val bulletIds = if (side == DocumentSide2.BACK) {
        val flip =
                when (docType) {
                    DocumentType2.LICENSE -> R.string.cc_turn_license_around
                    DocumentType2.PERMIT -> R.string.cc_turn_permit_around
                    else -> R.string.cc_turn_id_around
                }
        listOf(flip, R.string.cc_list_clear)
    } else {
        listOf(
                R.string.cc_list_whole_doc,
                R.string.cc_list_clear,
                R.string.cc_avoid_glare_reflections_and_shadows,
        )
    }
    // Only the first bullet has zero top padding, so spacing falls between bullets; the front list
    // yields paddings 0, 12 and 12.
    bulletIds.forEachIndexed { i, id ->
        GuidanceBullet(textId = id, topPadding = if (i == 0) 0 else 12)
    }
}

/**
 * Live alignment hint, shown at the top of the viewfinder while automatic capture is live.
 */
@Composable
internal fun BoxWithConstraintsScope.DocumentHintPill(
        activeCapture: DocumentScannerViewData,
        captureStateAlpha: Float,
        frameTop: Int,
) {
    // Draws nothing unless the mode is AUTO, no processing is under way, the state is LIVE and a
    // hint is present.
    if (activeCapture.captureMode != AutoCaptureMode.AUTO || activeCapture.isProcessing) return
    if (activeCapture.captureState != CaptureMode.LIVE) return
    val hint = activeCapture.alignmentHint ?: return
    // Converts 12 dp to pixels at the current density; at density 2.0 this is 24 px.
    val smallGapPx = with(LocalDensity.current) { 12.dp.toPx() }
    // The when is an expression with no else, so it must cover every AlignmentHint value, and
    // adding a hint fails to compile until it gets a string here.
    val hintTextId =
            when (hint) {
                AlignmentHint.SEARCHING -> R.string.cc_doc_guidance_searching
                AlignmentHint.FIT -> R.string.cc_doc_guidance_fit
                AlignmentHint.MOVE_CLOSER -> R.string.cc_guidance_move_closer
                AlignmentHint.HOLD_STILL -> R.string.cc_guidance_hold_still
                AlignmentHint.HOLD_STILL_ACTIVE -> R.string.cc_guidance_hold_still_active
                AlignmentHint.FOCUSING -> R.string.cc_doc_guidance_focusing
            }
    val hintText = stringResource(hintTextId)
    // The pill is centered at the top and pushed down by frameTop plus the rounded gap. With
    // frameTop 200 and density 2.0, the y offset is 224 px. The lambda form of offset applies it
    // during placement.
    HintPill(
            hintText,
            captureStateAlpha,
            Modifier.align(Alignment.TopCenter)
                    .offset { IntOffset(0, frameTop + smallGapPx.roundToInt()) }
    )
}

/**
 * Invisible live-region texts so screen readers announce a completed capture and the
 * switch to manual capture.
 */
@Composable
internal fun CaptureAnnouncements(activeCapture: DocumentScannerViewData)
{
    // Alpha 0 hides the text but leaves it in the semantics tree. The Polite live region lets
    // screen readers announce it when it appears, without interrupting current speech. The
    // completion text exists only in the CONFIRMED or NAVIGATING states.
    if (activeCapture.captureState == CaptureMode.CONFIRMED ||
            activeCapture.captureState == CaptureMode.NAVIGATING) {
        Text(
                text = stringResource(R.string.cc_capture_complete),
                modifier =
                        Modifier.alpha(0f).semantics {
                            liveRegion = LiveRegionMode.Polite
                        },
        )
    }
    // Present for as long as the mode is MANUAL, so it is announced when the UI switches into that
    // mode.
    if (activeCapture.captureMode == AutoCaptureMode.MANUAL) {
        Text(
                text = stringResource(R.string.cc_capture_manual_fallback_announcement),
                modifier =
                        Modifier.alpha(0f).semantics {
                            liveRegion = LiveRegionMode.Polite
                        },
        )
    }
}

/**
 * Periodically scores the focus of the camera preview and reports the score.
 */
@Composable
internal fun FocusSamplingEffect(
    isFaceDetectionMode: Boolean,
    previewView: PreviewView?,
    onCenterBackFrame: (Int) -> Unit
) {
    // Keyed on previewView, so a new view gets a new scorer and there is none while the view is
    // null.
    val frameScorer =
            remember(previewView) { if (previewView != null) FrameScorer() else null }
    // Closes the previous scorer whenever it is replaced and when this leaves composition, so each
    // scorer is closed once.
    DisposableEffect(frameScorer) { onDispose { frameScorer?.close() } }

    // Restarts whenever the mode flag or the view changes. In face detection mode, or without a
    // scorer, no frame is sampled.
    LaunchedEffect(isFaceDetectionMode, previewView) {
        if (isFaceDetectionMode) return@LaunchedEffect
        val scorer = frameScorer ?: return@LaunchedEffect
        while (isActive) {
            // A null bitmap skips scoring for this tick but still waits before the next try.
            val bitmap = previewView?.bitmap
            if (bitmap != null) {
                // The finally block recycles the bitmap even if scoring or the callback throws.
                try {
                    onCenterBackFrame(scorer.focusScore(bitmap))
                } finally {
                    bitmap.recycle()
                }
            }
            // About 50 ms between samples caps scoring near 20 frames per second. delay is also
            // where cancellation lands, ending the loop when the keys change or the effect leaves
            // composition.
            delay(50)
        }
    }
}

@Composable
internal fun WarmUpCover() {
    // A full-size cover in the cover background color with a centered loading indicator. The
    // hidden Polite live-region text lets screen readers announce loading while the cover is
    // shown.
    Box(
        modifier = Modifier.fillMaxSize().background(ColorPalette.coverBackground),
        contentAlignment = Alignment.Center,
    ) {
        LoadingIndicator()

        Text(
                text = stringResource(R.string.cc_loading),
                modifier =
                        Modifier.alpha(0f).semantics {
                            liveRegion = LiveRegionMode.Polite
                        },
        )
    }
}
