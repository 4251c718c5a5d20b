/*
 * Adapts the view model's opt-out handler to a no-argument function for use as a callback.
 */
package com.gallerex.sdk.presentation.selfie.capture

/** File: OptOutReference.kt **/
class OptOutReference(
    private val viewModel: com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onOptOut()
    }
}
