/*
 * Turns each live analysis result into capture-readiness state while the screen is in automatic
 * mode. It maps the detected position to an alignment and logs when that alignment is ready. It
 * then asks the alignment tracker to weigh alignment, guidance, motion and how long the camera has
 * been still. The tracker's verdict drives the screen state and decides whether the hold fires or
 * the analyzer is started.
 */
package com.gallerex.sdk.presentation.proofofaddress

import android.os.SystemClock
import com.gallerex.sdk.domain.analyzer.DocumentImageAnalyzingResult
import com.gallerex.sdk.common.capture.CaptureEvent
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.common.capture.CaptureReadiness
import com.gallerex.sdk.common.capture.AlignmentMapper
import com.gallerex.sdk.presentation.document.presentationGuidance
import kotlin.ranges.coerceAtLeast

internal class HandleAnalysisResultLambda(private val viewModel: ProofOfAddressViewModel) {
    suspend operator fun invoke(result: DocumentImageAnalyzingResult) {
        // Results are dropped unless the source is the live camera and the screen state is in AUTO
        // mode; a null screen state also skips them.
        if (viewModel.captureSourceState.current == CaptureSource.LIVE &&
            (viewModel.currentScreenState() as ProofOfAddressScreenState?)?.mode === DocumentCaptureMode.AUTO
        ) {
            val alignment = AlignmentMapper.toAlignment(result.position, result.detections.isNotEmpty())
            viewModel.captureReadiness = alignment
            if (alignment === CaptureReadiness.READY) {
                viewModel.eventLog.record(CaptureEvent.ALIGNED, SystemClock.elapsedRealtime())
            }
            val evaluation = viewModel.alignmentTracker.evaluate(
                alignment, result.presentationGuidance(),
                viewModel.stabilityDetector.isMoving,
                viewModel.stabilityDetector.let {
                    val now = SystemClock.elapsedRealtime()
                    val stableSince = it.stableSince
                    // Stillness is zero while moving or before any stable timestamp; otherwise now
                    // 5000 and stableSince 3800 give 1200 ms, clamped so it is never negative.
                    if (it.isMoving || stableSince == null) {
                        0L
                    } else {
                        (now - stableSince).coerceAtLeast(0L)
                    }
                },
                SystemClock.elapsedRealtime(),
            )
            // Loading stays on while the tracker has no guidance to show.
            viewModel.updateState(
                result = result,
                readiness = evaluation.isReady,
                guidance = evaluation.guidance,
                loading = evaluation.guidance == null,
            )
            // A fired hold takes priority, so starting the analyzer is only considered when no
            // hold fired.
            if (evaluation.holdFired) {
                viewModel.eventLog.record(CaptureEvent.HOLD_FIRED, SystemClock.elapsedRealtime())
                viewModel.onHoldFired()
            }
            else if (evaluation.shouldStartAnalyzer) {
                viewModel.toggleAnalyzer(start = true)
            }
        }
    }
}
