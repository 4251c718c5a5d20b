/*
 * Builds the Compose UI for photographing a proof-of-address document. The entry screen gets the
 * view model, notifies it once when shown, and wraps the capture surface in a camera-permission
 * gate. The surface reads the view model's UI state and fills the shared capture scaffold with
 * three parts: a viewfinder, a guidance block (title, country and checklist bullets) and, in
 * manual mode only, shutter content. The viewfinder stores the guide's top edge as reported by the
 * camera preview, then places a hint pill just above it, with a message picked from the current
 * guidance state.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import androidx.camera.core.ImageProxy
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.common.capture.GuidanceState
import com.gallerex.sdk.common.capture.PoaGuideSpec
import com.gallerex.sdk.common.capture.guideSpecFor
import com.gallerex.sdk.presentation.accessrestriction.VerticalSpacer
import com.gallerex.sdk.presentation.common.capture.captureScreenScaffold
import com.gallerex.sdk.presentation.common.camera.CameraViewMode
import com.gallerex.sdk.presentation.common.utils.ScreenSetup
import com.gallerex.sdk.presentation.common.utils.toPermissionStatus
import com.gallerex.sdk.presentation.common.capture.TextPill
import com.gallerex.sdk.presentation.permission.PermissionGate
import com.gallerex.sdk.presentation.proofofaddress.DocumentCaptureMode
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressScreenState
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel
import com.gallerex.sdk.presentation.theme.sdkColors
import com.gallerex.sdk.presentation.theme.sdkTypography

@Composable
internal fun ProofOfAddressCaptureScreen() {
    // The surface content receives this same instance as a parameter instead of resolving its own,
    // so both composables share one view model.
    val viewModel: ProofOfAddressViewModel = viewModel()

    // Keyed on Unit, the effect runs once when the screen enters composition and is not relaunched
    // by recomposition.
    LaunchedEffect(Unit) {
        viewModel.onCaptureScreenShown()
    }

    ScreenSetup()

    val permissionStatus = toPermissionStatus(
        cameraViewMode = CameraViewMode.PROOF_OF_ADDRESS_SCANNER
    )

    // The denial callback reports the missing camera permission through the view model, and the
    // trailing lambda is the gated capture content.
    PermissionGate(
        permissionStatus = permissionStatus,
        onPermissionDenied = { viewModel.sendCameraPermissionDeniedError() },
        null,
    ) {
        ProofOfAddressCaptureSurfaceContent(
            viewModel = viewModel
        )
    }
}

@Composable
internal fun ProofOfAddressCaptureSurfaceContent(viewModel: ProofOfAddressViewModel) {
    // screenState can be null, and each consumer below treats null on its own terms instead of
    // failing.
    val state = viewModel.uiState.value
    val screenState = state.screenState
    // Held here so the viewfinder and the shutter content both receive the same flag value.
    var shutterPressed by remember { mutableStateOf(false) }
    val guideSpec = guideSpecFor(cameraViewMode = viewModel.cameraViewMode)

    // onBack is a lambda only when screenState is null or the capture source is LIVE; for any
    // other source it is null.
    captureScreenScaffold(
        viewfinderAspect = guideSpec.viewfinderAspect,
        bottomLogo = state.bottomLogo,
        isLoading = state.isLoading,
        onBack = if (screenState == null || screenState.captureSource == CaptureSource.LIVE) {
            { viewModel.onBackButtonClicked() }
        } else null,
        captureContent = { sendFrame ->
            ProofOfAddressViewfinder(
                screenState = screenState,
                guideSpec = guideSpec,
                viewModel = viewModel,
                shutterPressed = shutterPressed,
                sendFrame = sendFrame
            )
        },
        captureOverlay = {
            if (screenState != null) {
                ProofOfAddressGuidanceBlock(screenState = screenState)
            }
        },
        manualActions = if (screenState?.captureMode == com.gallerex.sdk.presentation.proofofaddress.DocumentCaptureMode.MANUAL) ({
            // This content is supplied only when screenState is non-null and in MANUAL mode; a
            // null screenState makes the comparison false, so manualActions is null.
            TakePictureButtonContent(
                screenState = screenState,
                viewModel = viewModel,
                shutterPressed = shutterPressed
            )
        }) else null
    )
}

@Composable
internal fun proofOfAddressTitle(screenState: ProofOfAddressScreenState): String {
    // The title is the document-title string, followed by a space and the side string when
    // documentSideRes returns a resource; when it returns null, the title stands alone.
    return buildString {
        append(stringResource(documentTitleRes(screenState.documentTitle)))
        documentSideRes(screenState.documentSide)?.let { sideRes ->
            append(" ")
            append(stringResource(sideRes))
        }
    }
}

@Composable
internal fun ProofOfAddressGuidanceBlock(
    screenState: ProofOfAddressScreenState,
) {
    VerticalSpacer(12.dp, Modifier)
    Text(
        text = proofOfAddressTitle(screenState),
        color = MaterialTheme.sdkColors.textPrimary,
        style = MaterialTheme.sdkTypography.headline
    )
    val countryLabel = stringResource(screenState.country.nameResourceId)
    // A country whose resolved name is blank adds neither the 4dp gap nor an empty line.
    if (countryLabel.isNotBlank()) {
        VerticalSpacer(4.dp, Modifier)
        Text(
            text = countryLabel,
            color = MaterialTheme.sdkColors.textSecondary,
            style = MaterialTheme.sdkTypography.body
        )
    }
    Spacer(Modifier.height(12.dp))
    // The bullets keep this order; the first gets 0 top padding and each later one 8dp, so the
    // gaps fall only between items.
    listOf(
        R.string.cc_list_whole_doc,
        R.string.cc_list_clear,
        R.string.cc_avoid_glare_reflections_and_shadows
    ).forEachIndexed { index, textRes ->
        GuidanceBullet(textRes, if (index == 0) 0 else 8)
    }
}

@Composable
internal fun BoxWithConstraintsScope.ProofOfAddressHintPill(
    screenState: ProofOfAddressScreenState,
    widthFraction: Float,
    guideTopPx: Int,
) {
    // The hint is only shown while a live camera is auto-capturing
    if (screenState.captureMode != DocumentCaptureMode.AUTO || screenState.captureSource != CaptureSource.LIVE) return
    // No pill appears until the view model has produced a guidance state.
    val guidanceState = screenState.guidanceState ?: return

    // Converts 12dp to pixels at the current density; at density 2.0 this is 24f.
    val topGapPx = with(LocalDensity.current) { 12.dp.toPx() }

    // Every value is matched without an else, so this when compiles only while all GuidanceState
    // cases are covered; adding a state forces a message choice here.
    val messageRes = when (guidanceState) {
        GuidanceState.SEARCHING    -> R.string.cc_doc_guidance_searching
        GuidanceState.FRAMING      -> R.string.cc_doc_guidance_fit
        GuidanceState.MOVE_CLOSER  -> R.string.cc_guidance_move_closer
        GuidanceState.HOLD_STEADY  -> R.string.cc_guidance_hold_still
        GuidanceState.HOLDING      -> R.string.cc_guidance_hold_still_active
        GuidanceState.FOCUSING     -> R.string.cc_doc_guidance_focusing
    }

    // The y offset is guideTopPx minus the gap, truncated to Int; for example, 300 - 24f gives
    // 276, so the pill's top edge sits 12dp above the guide's top.
    TextPill(
        text = stringResource(messageRes),
        widthFraction = widthFraction,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .offset { IntOffset(0, (guideTopPx - topGapPx).toInt()) }
    )
}

@Composable
internal fun ProofOfAddressViewfinder(
    screenState: ProofOfAddressScreenState?,
    guideSpec: PoaGuideSpec,
    viewModel: ProofOfAddressViewModel,
    shutterPressed: Boolean,
    sendFrame: (ImageProxy) -> Unit,
) {
    // Top edge of the on-screen document guide, in pixels, once laid out
    var guideTopPx by remember { mutableStateOf<Int?>(null) }
    val placeholderCd = stringResource(R.string.cc_camera_preview_label)
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The preview reports the guide's top through onGuideTopChanged; writing it into state
        // recomposes this box, so the pill can be positioned.
        ProofOfAddressCameraPreview(
            screenState = screenState,
            guideSpec = guideSpec,
            viewModel = viewModel,
            shutterPressed = shutterPressed,
            sendFrame = sendFrame,
            placeholderCd = placeholderCd,
            onGuideTopChanged = { guideTopPx = it },
        )
        // Copied into a local val so the null check smart-casts; the delegated var cannot be
        // smart-cast directly.
        val topPx = guideTopPx
        // The pill needs both a screen state and a measured guide top, and it applies its own mode
        // and source checks after that.
        if (screenState != null && topPx != null) {
            ProofOfAddressHintPill(
                screenState = screenState,
                widthFraction = guideSpec.widthFraction,
                guideTopPx = topPx,
            )
        }
    }
}

@Composable
internal fun GuidanceBullet(@androidx.annotation.StringRes textRes: Int, topPadding: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An 18dp circle filled with the secondary text colour at 35% alpha, holding an 11dp check
        // icon at its centre.
        Box(
            modifier = Modifier
                .size(18.dp)
                .clip(CircleShape)
                .background(MaterialTheme.sdkColors.textSecondary.copy(alpha = 0.35f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(11.dp),
                tint = MaterialTheme.sdkColors.iconTint
            )
        }
        // Sets a fixed 10dp horizontal gap between the badge and its text.
        Spacer(Modifier.width(10.dp))
        Text(
            text = stringResource(textRes),
            color = MaterialTheme.sdkColors.textSecondary,
            style = MaterialTheme.sdkTypography.body
        )
    }
}
