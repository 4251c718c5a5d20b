/*
 * Turns a recognizer state and a steadiness flag into a CaptureReadiness value. Branches are
 * checked top to bottom, so detecting or lost states that are not steady are caught first and
 * return NONE.
 */
package com.gallerex.sdk.common.capture

import com.gallerex.sdk.domain.analyzer.recognizer.CutoffCorner
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffDetected
import com.gallerex.sdk.domain.analyzer.recognizer.CutoffEdge
import com.gallerex.sdk.domain.analyzer.recognizer.DetectingRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.InvalidCapture
import com.gallerex.sdk.domain.analyzer.recognizer.LostRecognizerState
import com.gallerex.sdk.domain.analyzer.recognizer.RecognizerState

object AlignmentMapper {
    fun toAlignment(state: RecognizerState, steady: Boolean): CaptureReadiness = when {
        (state == DetectingRecognizerState || state == LostRecognizerState) && !steady -> CaptureReadiness.NONE
        // A lost state is treated the same as detecting: ready only when steady.
        state == DetectingRecognizerState || state == LostRecognizerState -> CaptureReadiness.READY
        // Edge cutoff reports TOO_SMALL, and the three states on the next line report
        // OUT_OF_FRAME. Any state not listed falls to NONE, whatever the steadiness.
        state == CutoffEdge -> CaptureReadiness.TOO_SMALL
        state == CutoffDetected || state == CutoffCorner || state == InvalidCapture -> CaptureReadiness.OUT_OF_FRAME
        else -> CaptureReadiness.NONE
    }
}
