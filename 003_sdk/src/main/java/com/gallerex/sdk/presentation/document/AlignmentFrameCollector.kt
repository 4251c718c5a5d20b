/*
 * Turns each analyzer frame into auto-capture decisions, but only in LIVE mode with the AUTO
 * capture surface. The recognizer state is mapped to an AlignmentState. The detected rectangles
 * are merged and normalized into one document rect. The stability tracker supplies how long the
 * frame has been steady. All three go into captureSession.update, whose output then updates the
 * scanner view data and, in order of precedence, fires the capture or drops to manual mode.
 */
package com.gallerex.sdk.presentation.document

import android.graphics.Rect
import android.os.SystemClock
import com.gallerex.sdk.common.capture.AlignmentState
import com.gallerex.sdk.common.capture.CaptureEventType
import com.gallerex.sdk.common.capture.CaptureMode
import com.gallerex.sdk.common.capture.NormalizedRect
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.domain.analyzer.recognizer.SuccessState
import com.gallerex.sdk.domain.analyzer.recognizer.NoDocumentState
import com.gallerex.sdk.domain.analyzer.recognizer.FrontSideState
import com.gallerex.sdk.domain.analyzer.recognizer.BackSideState
import com.gallerex.sdk.domain.analyzer.recognizer.PassportState
import com.gallerex.sdk.domain.analyzer.recognizer.SelfieState
import kotlin.math.max

// Handles each document analysis result while live auto capture is on: classifies the document's
// alignment, feeds the capture session, updates the scanner state and either fires the capture or
// falls back to manual capture.
internal class AlignmentFrameCollector(private val viewModel: DocumentCaptureViewModel) {

    /**
     * Does nothing unless the capture mode is LIVE and the current view data is a
     * DocumentScannerViewData whose captureSurface is AUTO. A null state skips the frame, while a
     * non-null state of another type makes the cast throw ClassCastException.
     */
    suspend fun emit(analyzingResult: DocumentImageAnalyzingResult) {
        if (viewModel.captureSettings.mode == CaptureMode.LIVE) {
            val holdViewData =
                viewModel.currentState() as DocumentScannerViewData?
            if (holdViewData?.captureSurface == AutoCaptureMode.AUTO) {
                val state = analyzingResult.recognizerState
                val anyRect = analyzingResult.resultRectList.isEmpty()
                // The first matching branch wins, so SuccessState with an empty rect list (anyRect
                // true) gives NONE before the READY branch is reached. NoDocumentState also maps
                // to READY, BackSideState to TOO_SMALL, and any unlisted state to NONE.
                val newState: AlignmentState = when {
                    state == SuccessState.INSTANCE && anyRect -> AlignmentState.NONE
                    state == SuccessState.INSTANCE || state == NoDocumentState.INSTANCE -> AlignmentState.READY
                    state == BackSideState.INSTANCE -> AlignmentState.TOO_SMALL
                    state == PassportState.INSTANCE || state == FrontSideState.INSTANCE || state == SelfieState.INSTANCE ->
                        AlignmentState.OUT_OF_FRAME
                    else -> AlignmentState.NONE
                }
                viewModel.alignmentState = newState
                // Recorded on every READY frame, not only when the state changes into READY.
                if (newState == AlignmentState.READY) {
                    viewModel.captureMetrics.record(CaptureEventType.ALIGNED, SystemClock.elapsedRealtime())
                }
                // The document's bounds, divided by the target rect's width. The back side of a
                // non-passport document uses a fixed rect while the document is present.
                val documentRect = if (viewModel.captureSide == DocumentSide2.BACK &&
                    viewModel.documentType != DocumentType2.PASSPORT) {
                    if (analyzingResult.documentPresent == true) backSideDocumentRect else null
                } else if (analyzingResult.resultRectList.isNotEmpty()) {
                    // Each step unions a copy, because Rect.union mutates its receiver and the
                    // first element would otherwise be changed inside resultRectList. Example:
                    // (10,20,110,220) and (50,0,200,100) merge to (10,0,200,220), and with a
                    // target width of 400 that becomes (0.025, 0, 0.5, 0.55), since top and bottom
                    // are also divided by width.
                    var union =
                        analyzingResult.resultRectList[0]
                    var i = 1
                    while (i < analyzingResult.resultRectList.size) {
                        union = Rect(union).apply { this.union(analyzingResult.resultRectList[i]) }
                        i++
                    }
                    // A zero or negative target width yields no rect instead of dividing by it.
                    val w = analyzingResult.targetRect.width().toFloat()
                    if (w > 0f) NormalizedRect(
                        union.left / w,
                        union.top / w,
                        union.right / w,
                        union.bottom / w
                    ) else null
                } else null
                val tracker = viewModel.stabilityTracker
                val fired = tracker.wasFired
                val nowMs = SystemClock.elapsedRealtime()
                // Reported as 0 once the tracker has fired or before stability starts. max clamps
                // a stableSince later than now to 0. For example, stableSince 1000 and now 1450
                // gives 450.
                val stableFor =
                    if (tracker.wasFired || tracker.stableSince == null) 0L else max(
                        nowMs - tracker.stableSince!!,
                        0L
                    )
                val output = viewModel.captureSession.update(
                    alignment = newState,
                    nowMs = SystemClock.elapsedRealtime(),
                    documentRect = documentRect,
                    stableForMs = stableFor,
                    wasFired = fired
                )
                viewModel.updateViewData(
                    analyzingResult = analyzingResult,
                    isAligned = output.isAligned,
                    hint = output.hint,
                    hideHint = output.hint == null
                )
                // fireCapture wins over degradeToManual when both are set, and the HOLD_FIRED
                // metric is recorded before resetCapture runs.
                if (output.fireCapture) {
                    viewModel.captureMetrics.record(CaptureEventType.HOLD_FIRED, SystemClock.elapsedRealtime())
                    viewModel.resetCapture()
                } else if (output.degradeToManual) {
                    viewModel.enterManualMode(true)
                }
            }
        }
    }
}
