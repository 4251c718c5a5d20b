/*
 * Wraps a ReviewState in a data class, which supplies value equality and copy.
 */
package com.gallerex.sdk.presentation.video.capture

import com.gallerex.sdk.common.capture.ReviewState

data class VideoReviewState(val review: ReviewState)
