/*
 * Holds all nine arguments for DocumentReviewScreen and passes each one by name, unchanged, when
 * the instance is invoked as a composable. Nothing is computed, filtered or defaulted on the way.
 * The class only regroups parameters, so any change to DocumentReviewScreen's signature has to be
 * mirrored here.
 */
package com.gallerex.sdk.presentation.document.capture

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.ReviewState
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.presentation.document.DocumentCaptureStatus
import com.gallerex.sdk.presentation.document.DocumentReviewCallbacks
import com.gallerex.sdk.presentation.document.DocumentReviewState

internal class CaptureReviewScreenContent(
    private val bitmap: Bitmap,
    private val document: DocumentType,
    private val sdkResult: ReviewState,
    private val statusState: DocumentCaptureStatus,
    private val callbacks: DocumentReviewCallbacks,
    private val reviewState: DocumentReviewState,
    private val session: BottomLogoState,
    private val isReviewing: Boolean,
    private val isUploading: Boolean,
) {
    /**
     * Reads only constructor vals, so a new isReviewing or isUploading value appears only after a
     * new instance is created and invoked.
     */
    @Composable
    operator fun invoke() {
        DocumentReviewScreen(
            bitmap = bitmap,
            document = document,
            sdkResult = sdkResult,
            statusState = statusState,
            callbacks = callbacks,
            reviewState = reviewState,
            session = session,
            isReviewing = isReviewing,
            isUploading = isUploading,
        )
    }
}
