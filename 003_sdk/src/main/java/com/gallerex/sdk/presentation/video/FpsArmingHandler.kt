/*
 * Stores the FPS arming flag on the view model and resets its frame-rate limiter on every call.
 */
package com.gallerex.sdk.presentation.video

private class FpsArmingHandler(private val viewModel: SelfieVideoCaptureViewModel) :
    (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        viewModel.fpsArmingEnabled = enabled
        viewModel.frameRateLimiter.reset()
    }
}
