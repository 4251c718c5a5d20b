/*
 * Exposes the view model's shutter-tap handler as a no-argument function for use as a click
 * callback.
 */
package com.gallerex.sdk.presentation.selfie.capture

/** File: OnShutterTapReference.kt **/
class OnShutterTapReference(
    private val viewModel: com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onShutterTap()
    }
}
