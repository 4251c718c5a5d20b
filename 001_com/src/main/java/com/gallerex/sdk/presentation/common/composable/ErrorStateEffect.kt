package com.gallerex.sdk.presentation.common.composable

import coil.compose.AsyncImagePainter

/**
 * Represents an effect to be executed when an error state occurs.
 *
 * @property state The current state of the AsyncImagePainter.
 * @property onError The callback to be invoked when an error state occurs.
 */
class ErrorStateEffect(
    val state: AsyncImagePainter.State,
    val onError: () -> Unit
) {
    /**
     * Executes the effect if the state is an error state.
     */
    suspend operator fun invoke() {
        // Loading, Success and Empty states are ignored, so onError runs only when the image
        // request has failed.
        if (state is AsyncImagePainter.State.Error) {
            onError()
        }
    }
}
