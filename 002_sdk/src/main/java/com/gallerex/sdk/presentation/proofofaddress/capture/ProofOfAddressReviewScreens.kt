/*
 * Builds the review screen shown after a proof-of-address capture. The entry point measures the
 * space it is given and passes that size to the content function. The content function looks up
 * rejection tips, picks a layout variant from how much room is left above a clamped viewfinder,
 * and hands the still image to the shared CaptureReviewScreen as slot content. The same room
 * check, together with isCropped, decides whether the still is fitted over a background or cropped
 * to fill.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.common.capture.CaptureFlow
import com.gallerex.sdk.common.capture.CaptureLayoutDefaults
import com.gallerex.sdk.common.capture.CaptureOutcome
import com.gallerex.sdk.common.capture.CaptureTipsMapper
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.capture.CaptureReviewScreen
import com.gallerex.sdk.presentation.common.capture.clampViewfinderSize
import com.gallerex.sdk.presentation.proofofaddress.BackAction
import com.gallerex.sdk.presentation.proofofaddress.PrimaryAction
import com.gallerex.sdk.presentation.proofofaddress.RetakeAction
import com.gallerex.sdk.presentation.theme.AppColors

/** Review screen for a captured proof-of-address image. */
@Composable
internal fun ProofOfAddressReviewScreen(
    bitmap: Bitmap?,
    state: ReviewState,
    onPrimary: PrimaryAction,
    onRetake: RetakeAction,
    onBack: BackAction,
    bottomLogoState: BottomLogoState,
    showHints: Boolean,
    isCropped: Boolean,
) {
    // Inside this scope, maxWidth and maxHeight give the incoming constraints, and they are passed
    // down as the available width and height.
    BoxWithConstraints {
        ProofOfAddressReviewContent(
            width = maxWidth, height = maxHeight,
            bitmap = bitmap,
            captureState = state,
            onPrimary = onPrimary,
            onRetake = onRetake,
            onBack = onBack,
            bottomLogoState = bottomLogoState,
            showHints = showHints,
            isCropped = isCropped
        )
    }
}

@Composable
private fun ProofOfAddressReviewContent(
    width: Dp, height: Dp,
    bitmap: Bitmap?,
    captureState: ReviewState,
    onPrimary: PrimaryAction,
    onRetake: RetakeAction,
    onBack: BackAction,
    bottomLogoState: BottomLogoState,
    showHints: Boolean,
    isCropped: Boolean,
) {
    // Rejection tips are only resolved for rejected results.
    val rejectionCopy =
        if (captureState.mode == CaptureOutcome.REJECTED) {
            // Tips are looked up for the proof-of-address flow from the rejection reason stored in
            // the review state.
            CaptureTipsMapper.tipsForFlow(
                reason = captureState.rejectionReason,
                flow = CaptureFlow.PROOF_OF_ADDRESS,
            )
        } else {
            null
        }
    // With at least 230dp above the viewfinder the default layout is used;
    // otherwise the media aspect is forced to 1.
    val topBarHeight = height - clampViewfinderSize(width, height, 0.7071f)
    val hasRoomAboveViewfinder = topBarHeight >= 230.dp
    val reviewVariant =
        if (hasRoomAboveViewfinder) {
            CaptureLayoutDefaults.PROOF_OF_ADDRESS
        } else {
            // copy keeps every other setting of the default layout and overrides only mediaAspect.
            CaptureLayoutDefaults.PROOF_OF_ADDRESS.copy(mediaAspect = 1f)
        }

    // Bitmap and captureParams are passed as null here, because the image reaches the screen
    // through the trailing content slot instead.
    CaptureReviewScreen(
        layout = reviewVariant,
        state = captureState,
        rejectionCopy = rejectionCopy,
        onSubmit = onPrimary,
        onRetake = onRetake,
        onBack = onBack,
        bitmap = null,
        captureParams = null,
        bottomLogoState = bottomLogoState,
        showHints = showHints,
    ) {
        // fitContent is false only when there is room above the viewfinder and the image is not
        // cropped. With room and isCropped false, the still is cropped to fill. With isCropped
        // true, or with too little room, it is fitted.
        ReviewStill(bitmap = bitmap, fitContent = !(hasRoomAboveViewfinder && !isCropped))
    }
}

/** Draws the captured still: fitted over the review background, or cropped to fill. */
@Composable
private fun BoxScope.ReviewStill(
    bitmap: Bitmap?,
    fitContent: Boolean
) {
    // A null bitmap draws nothing, so the slot stays empty.
    bitmap?.let { cropped ->
        Image(
            bitmap = cropped.asImageBitmap(),
            contentDescription = null,
            modifier =
                if (fitContent) {
                    // The background covers the area that Fit leaves uncovered around the image.
                    Modifier
                        .fillMaxSize()
                        .background(AppColors.reviewBackground)
                } else {
                    Modifier.fillMaxSize()
                },
            contentScale = if (fitContent) ContentScale.Fit else ContentScale.Crop,
        )
    }
}
