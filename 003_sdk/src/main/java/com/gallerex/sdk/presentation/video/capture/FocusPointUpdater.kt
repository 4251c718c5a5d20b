/*
 * Used as a LaunchedEffect body. It sets focusX and then focusY on the view model and finishes in
 * one pass without suspending.
 */
package com.gallerex.sdk.presentation.video.capture

import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel
import kotlinx.coroutines.CoroutineScope

/** Side effect: copy both values onto the view model. */
class FocusPointUpdater(
    private val viewModel: SelfieVideoCaptureViewModel,
    private val focusX: Float,
    private val focusY: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.focusX = focusX
        viewModel.focusY = focusY
    }
}
