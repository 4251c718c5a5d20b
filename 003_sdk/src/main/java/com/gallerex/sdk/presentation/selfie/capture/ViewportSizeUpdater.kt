/*
 * A suspending step that writes the measured viewport width and height, in pixels, into the view
 * model. It runs whenever either size changes.
 */
package com.gallerex.sdk.presentation.selfie.capture

import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

internal class ViewportSizeUpdater(
    private val viewModel: SelfieCaptureViewModel,
    private val width: Float,
    private val height: Float
) {
    suspend operator fun invoke() {
        viewModel.viewportWidthPx = width
        viewModel.viewportHeightPx = height
    }
}
