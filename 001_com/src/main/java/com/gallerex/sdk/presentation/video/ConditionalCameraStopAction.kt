package com.gallerex.sdk.presentation.video

import com.gallerex.sdk.presentation.common.BaseViewModel

/** Navigates back when the flag is set. */
internal class ConditionalCameraStopAction(private val shouldStopCamera: Boolean) : () -> Unit {
    override operator fun invoke() {
        // When the flag is false, invoking this does nothing.
        if (shouldStopCamera) {
            BaseViewModel.navigateBack()
        }
    }
}
