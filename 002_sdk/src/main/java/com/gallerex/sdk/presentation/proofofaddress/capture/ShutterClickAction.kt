/*
 * Shutter handler that starts a capture run once: it marks the shutter pressed and the view model
 * capturing, resets the capture tracker, and records a live-feed event stamped with
 * elapsed-realtime time. If the capture mode is AUTO and the commit phase is LIVE, it replaces any
 * running capture job with a new runAutoCapture coroutine in the view model's scope.
 */
package com.gallerex.sdk.presentation.proofofaddress.capture

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.capture.CaptureEvent
import com.gallerex.sdk.common.capture.CaptureSource
import com.gallerex.sdk.presentation.proofofaddress.DocumentCaptureMode
import com.gallerex.sdk.presentation.proofofaddress.ProofOfAddressViewModel
import kotlinx.coroutines.launch

class ShutterClickAction(
    private val viewModel: ProofOfAddressViewModel,
    private val shutterPressedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Repeat taps do nothing until something else clears the pressed flag.
        if (!shutterPressedState.value) {
            shutterPressedState.value = true
            viewModel.isCapturing = true
            // Reset the capture tracker before the live feed starts
            val tracker = viewModel.captureTracker
            tracker.history.clear()
            tracker.lastResult = null
            tracker.isStable = false
            tracker.isCommitted = false
            viewModel.captureEvents.setCaptureEvent(CaptureEvent.FEED_LIVE, SystemClock.elapsedRealtime())
            val isCapturing = viewModel.isCapturing
            val mode = viewModel.currentState()?.captureMode
            val source = viewModel.commitState.phase
            if (isCapturing && mode == DocumentCaptureMode.AUTO && source == CaptureSource.LIVE) {
                // Cancels any earlier job before its reference is overwritten by the new launch.
                viewModel.captureJob?.cancel()
                viewModel.captureJob = viewModel.viewModelScope.launch { viewModel.runAutoCapture() }
            }
        }
    }
}
