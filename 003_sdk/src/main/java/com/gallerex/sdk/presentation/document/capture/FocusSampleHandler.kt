/*
 * Turns each focus sharpness sample into a stability decision on the view model. It appends the
 * score to a bounded window, measures the window's relative spread, and tracks how long capture
 * has been ready without a stable window. When either the window is stable or that wait has
 * settled, it records a FOCUS_SETTLED event and emits on the view model's events.
 */
package com.gallerex.sdk.presentation.document.capture

import com.gallerex.sdk.common.capture.AlignmentState
import com.gallerex.sdk.common.capture.CaptureEventType
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.presentation.document.AutoCaptureMode
import com.gallerex.sdk.presentation.document.DocumentCaptureViewModel
import com.gallerex.sdk.presentation.document.DocumentScannerViewData
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the view model's onFocusSample: takes a sharpness score (or null) and its timestamp. */
class FocusSampleHandler(
  boundReceiver: Any?
) : FunctionReferenceImpl(
  2,
  boundReceiver,
  DocumentCaptureViewModel::class.java,
  "onFocusSample",
  "onFocusSample(Ljava/lang/Double;J)V",
  0
), (Double?, Long) -> Unit {
  override fun invoke(score: Double?, timestamp: Long) {
    val viewModel = receiver as DocumentCaptureViewModel
    val notLive = viewModel.captureSession.mode != CaptureMode.LIVE
    // Once the capture is no longer live, auto mode ignores further samples.
    if (notLive) {
      val st = (viewModel.currentState as DocumentScannerViewData?)
      val viewData = st
      val isAutoSkip = viewData?.scannerMode == AutoCaptureMode.AUTO
      if (isAutoSkip) return
    }
    // Readiness requires auto mode, an active capture timer, READY alignment and a live session.
    val captureReadiness = viewModel.autoMode && viewModel.captureTimer.active && viewModel.captureState == AlignmentState.READY && !notLive
    val captureStability = viewModel.captureStats
    if (score != null) {
      captureStability.samples.addLast(score)
      // The oldest scores drop first, so the window holds at most the windowSize latest scores; a
      // null score leaves it unchanged.
      while (captureStability.samples.size > captureStability.windowSize) captureStability.samples.removeFirst()
    }
    // Stable when the relative spread (max - min) / max of the last scores stays within the limit.
    val value = if (captureStability.samples.size < captureStability.windowSize) false else run {
      val list = captureStability.samples.toList()
      val maximum = list.maxOrNull()
      // A maximum at or below 1e-6 yields spread 0 instead of dividing by a near-zero value; for
      // example, window scores 100 and 90 give a spread of 0.1.
      val amp = if (maximum != null && !(maximum <= 1e-6)) {
        val minimum = list.minOrNull()
        if (minimum != null) (maximum - minimum) / maximum else 0.0
      } else 0.0
      amp <= captureStability.maxSpread
    }
    // readySince keeps the first ready timestamp while the window is unstable and resets to null
    // otherwise; for example, readySince 1000, timestamp 1600 and settleDurationMs 500 set
    // settled.
    val since: Long? = if (!value && captureReadiness) captureStability.readySince ?: timestamp else null
    captureStability.readySince = since
    if (since != null && timestamp - since >= captureStability.settleDurationMs) captureStability.settled = true
    val stableNow = value || captureStability.settled
    captureStability.stable = stableNow

    if (stableNow) {
      viewModel.captureEvents.record(CaptureEventType.FOCUS_SETTLED, timestamp)
      viewModel.events.tryEmit(Unit)
    }
  }
}
