package com.gallerex.sdk.presentation.selfie

import android.graphics.Bitmap

/**
 * The two frames of a selfie: the [review] copy and the [analysed] copy.
 */
data class SelfieReviewFrames(
    val review: Bitmap,
    val analysed: Bitmap,
)
