/*
 * Maps a capture result onto the view model's load state: an error becomes ErrorState, a success
 * becomes Shown, and a loading state becomes Loading.
 */
package com.gallerex.sdk.presentation

import com.gallerex.sdk.common.CaptureComponent

/** Mirrors a [CaptureComponent] into the [SessionViewModel.loadStateView]. */
internal class StateUpdateCoroutine(private val viewModel: SessionViewModel) {

    /**
     * Must be assigned before run is called, otherwise reading it throws.
     */
    lateinit var result: CaptureComponent

    suspend fun run() {
        viewModel.loadStateView.value = when (val raw = result) {
            is com.gallerex.sdk.common.Error -> ErrorState(raw.error.errorCode, raw.error.errorMessage)
            is com.gallerex.sdk.common.Success -> Shown
            is com.gallerex.sdk.common.LoadingState -> Loading
        }
    }
}
