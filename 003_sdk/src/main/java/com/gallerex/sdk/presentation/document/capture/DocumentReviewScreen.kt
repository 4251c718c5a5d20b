/*
 * Builds the document review screen. It picks the body text for the document type, builds a
 * rejection hint when the capture was rejected, and derives a capture spec from the selfie spec.
 * It then passes these to the shared CaptureReviewScreen, with the captured still as the content.
 * ShowReviewStill draws that still, fitting or filling the area, and draws nothing when no bitmap
 * is present.
 */
package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import com.gallerex.sdk.R
import com.gallerex.sdk.common.capture.CaptureHintResolver
import com.gallerex.sdk.common.capture.CaptureKind
import com.gallerex.sdk.common.capture.CaptureModes
import com.gallerex.sdk.common.capture.CaptureStatus3
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.common.capture.CaptureReviewScreen
import com.gallerex.sdk.presentation.document.CaptureStartAction
import com.gallerex.sdk.presentation.document.HBackButtonNavReference
import com.gallerex.sdk.presentation.document.HBackButtonReference
import com.gallerex.sdk.presentation.theme.ColorPalette

@Composable
fun ShowDocumentReview(
    bitmap: Bitmap?,
    documentType: DocumentType2,
    state: ReviewState,
    onPrimary: CaptureStartAction,
    onRetake: HBackButtonReference,
    onBack: HBackButtonNavReference,
    bottomLogoState: BottomLogoState,
    showBottomLogo: Boolean,
    fitReviewImage: Boolean,
) {
    // A hint is built from the rejection reason only in REJECTED mode; every other mode passes
    // null, so no rejection message is shown.
    val rejectionMessageState =
        when {
            state.mode == CaptureStatus3.REJECTED ->
                CaptureHintResolver.buildHint(state.rejectionReason, CaptureKind.DOCUMENT)

            else -> null
        }
    // Passport, driver's license and residence permit each get their own body text; any other type
    // falls back to the generic ID text.
    val bodyText =
        when (documentType) {
            DocumentType2.PASSPORT -> R.string.cc_doc_confirmation_body_passport
            DocumentType2.DRIVERS_LICENSE -> R.string.cc_body_license
            DocumentType2.RESIDENCE_PERMIT -> R.string.cc_body_permit
            else -> R.string.cc_body_id
        }
    // Starts from the selfie spec and overrides only these fields: square aspect, rectangular
    // frame, frame overlay shown during capture, document strings and kind DOCUMENT. All other
    // fields keep their selfie values.
    val spec =
        CaptureModes.selfieCapture.copy(
            frameAspect = 1f,
            ovalFrame = false,
            showFrameOverlayDuringCapture = true,
            titleRes = R.string.cc_doc_confirmation_title,
            descriptionRes = bodyText,
            imageAccessibilityRes = R.string.cc_doc_confirmation_image_accessibility,
            kind = CaptureKind.DOCUMENT,
        )
    CaptureReviewScreen(
        spec = spec,
        state = state,
        rejectionMessage = rejectionMessageState,
        onPrimary = onPrimary,
        onRetake = onRetake,
        onBack = onBack,
        onToggleDebug = null,
        debugContent = null,
        bottomLogoState = bottomLogoState,
        showBottomLogo = showBottomLogo,
    ) {
        ShowReviewStill(bitmap = bitmap, fitReviewImage = fitReviewImage)
    }
}

@Composable
fun BoxScope.ShowReviewStill(
    bitmap: Bitmap?,
    fitReviewImage: Boolean,
) {
    if (bitmap == null) return

    var image = bitmap.asImageBitmap()

    // Fit shows the whole image, with black behind the letterbox areas; Crop fills the box and
    // trims the overflowing edges.
    val scale = if(fitReviewImage) ContentScale.Fit  else ContentScale.Crop
    var modifier = if (fitReviewImage) {
        Modifier
            .fillMaxSize()
            .background(ColorPalette.blackColor)
    } else {
        Modifier.fillMaxSize()
    }

    Image(
        bitmap = image,
        contentDescription = null,
        modifier = modifier,
        contentScale = scale,
    )
}
