/*
 * Takes a picture with the view model's start time set to the given timestamp, first waiting for
 * capture readiness if it is not already reported.
 */
package com.gallerex.sdk.presentation.document

import kotlinx.coroutines.withTimeoutOrNull

class DelayedTimestampUpdate(
    private val viewModel: DocumentCaptureViewModel,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        // Wait for the capture to become ready, at most 2.5 seconds
        if (!viewModel.captureStats.ready) {
            // On timeout withTimeoutOrNull yields null and execution falls through, so the picture
            // is taken even if readiness never comes.
            withTimeoutOrNull(2500L) {
                AwaitFirstEmission(viewModel).invoke()
            }
        }
        viewModel.startTime = timestamp
        viewModel.croppedImageCapture.takePicture()
    }
}
