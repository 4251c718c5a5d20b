/*
 * Holds a review variant spec and composable content. When invoke is called with a caller's
 * BoxScope, it emits ReviewMedia for them, followed by ReviewReveal with CaptureStatus2.INACTIVE.
 */
package com.gallerex.sdk.presentation.common.capture

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.capture.CaptureStatus2
import com.gallerex.sdk.common.capture.ReviewVariantSpec

class CaptureReviewScaffoldContent(
    private val captureState: ReviewVariantSpec,
    private val content: @Composable () -> Unit,
) {
  @Composable
  fun invoke(scope: BoxScope) {
    with(scope) {
      ReviewMedia(captureState, content)
      ReviewReveal(CaptureStatus2.INACTIVE)
    }
  }
}
