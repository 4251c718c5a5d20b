/*
 * Hands a disposable effect the FrameScorerDisposal for its scorer, so leaving the composition
 * runs that disposal.
 */
package com.gallerex.sdk.presentation.document.capture

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class FrameScorerDisposeEffect(
  private val scorer: FrameScorer
) : (DisposableEffectScope) -> DisposableEffectResult {
  override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
    return FrameScorerDisposal(scorer)
  }
}
