/*
 * The feed-live callback passed to the camera preview. It applies EnableStateUpdater unless the
 * view state reports the feed as playing, and a null view state also triggers it.
 */
package com.gallerex.sdk.presentation.selfie.capture

import com.gallerex.sdk.presentation.selfie.EnableStateUpdater
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel

internal class LiveFeedCallback(
    private val viewModel: SelfieCaptureViewModel
) : () -> Unit {
    override fun invoke() {
        if (viewModel.viewState?.feedPlaying != true) {
            viewModel.updateViewState(EnableStateUpdater)
        }
    }
}
