/*
 * Callback that sets the capture UI state's feedLive flag to true by storing a copy of the current
 * state back into the mutable holder.
 */
package com.gallerex.sdk.presentation.video.capture

import com.gallerex.sdk.presentation.video.SelfieVideoCaptureViewModel

class FeedLiveReference(
    private val receiver: SelfieVideoCaptureViewModel
) : () -> Unit {

    override fun invoke() {
        val uiState = receiver.stateHolder.stateStore.mutableUiState
        uiState.value = uiState.value.copy(feedLive = true)
    }
}
