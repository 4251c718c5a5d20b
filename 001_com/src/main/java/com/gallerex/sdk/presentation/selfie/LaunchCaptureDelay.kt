package com.gallerex.sdk.presentation.selfie

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Launches a photo capture that runs after a 300 ms delay,
 * provided the launched coroutine is still active by then.
 *
 * @return A Job representing the launched capture coroutine
 */
internal suspend fun SelfiePhotoViewModel.LaunchCaptureDelay() = CoroutineScope(currentCoroutineContext()).launch {
    // Cancelling the returned Job within 300 ms stops the capture, and the isActive check skips
    // the photo if cancellation comes after the delay.
    delay(300L)

    if (isActive) {
        croppedImageCapture.takePhoto()
    }
}
