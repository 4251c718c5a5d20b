/*
 * Builds the selfie review screen on top of the shared capture review screen. It resolves a
 * rejection hint only for rejected captures and copies the selfie capture mode's settings into a
 * review variant. The captured bitmap is supplied as the media slot. Click actions, bottom logo
 * state and back locking pass through unchanged.
 */
package com.gallerex.sdk.presentation.selfie.capture

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.gallerex.sdk.common.capture.CaptureHintResolver
import com.gallerex.sdk.common.capture.CaptureKind
import com.gallerex.sdk.common.capture.CaptureModes
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.common.capture.ReviewStatus
import com.gallerex.sdk.common.capture.ReviewVariantSpec
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.capture.CaptureReviewScreen
import com.gallerex.sdk.presentation.selfie.SelfieBackClickAction
import com.gallerex.sdk.presentation.selfie.SelfieConfirmClickAction
import com.gallerex.sdk.presentation.selfie.SelfieRetakeClickAction

@Composable
fun SelfieReviewScreen(
    bitmap: Bitmap?,
    state: ReviewState,
    onPrimary: SelfieConfirmClickAction,
    onRetake: SelfieRetakeClickAction,
    onBack: SelfieBackClickAction,
    bottomLogoState: BottomLogoState,
    backLocked: Boolean,
) {
    // Any other status leaves rejection null, so no hint is passed. The hint is built from the
    // rejection reason for the face capture kind.
    val rejection = if (state.mode == ReviewStatus.REJECTED)
        CaptureHintResolver.buildHint(state.rejectionReason, CaptureKind.FACE) else null

    // Every field comes from CaptureModes.selfieCapture except mirrored, which is set to false
    // regardless of the mode.
    val variant = CaptureModes.selfieCapture.run {
        ReviewVariantSpec(
            mediaAspect = mediaAspect,
            mirrored = false,
            titleRes = titleRes,
            bodyRes = bodyRes,
            mediaAccessibilityRes = mediaAccessibilityRes,
            revealAllowed = revealAllowed,
            rejectionFlow = rejectionFlow,
        )
    }

    // mediaContent must run with a BoxScope receiver, because ReviewStill is a BoxScope extension.
    CaptureReviewScreen(
        variant = variant,
        state = state,
        rejection = rejection,
        onPrimary = onPrimary,
        onRetake = onRetake,
        onBack = onBack,
        null,
        null,
        bottomLogoState = bottomLogoState,
        backLocked = backLocked,
        mediaContent = {
            ReviewStill(bitmap)
        }
    )
}

// Shows the captured photo cropped to fill the box; nothing is drawn without a photo.
@Composable
fun BoxScope.ReviewStill(bitmap: Bitmap?) {
    bitmap?.let {
        // A null contentDescription leaves the image without its own accessibility label. Crop
        // scales the image to cover the box and cuts off any overflow.
        Image(
            bitmap = it.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
