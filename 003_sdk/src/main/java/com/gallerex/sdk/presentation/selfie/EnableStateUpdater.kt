/*
 * Stateless reducer that sets feedPlaying to true and keeps every other field.
 */
package com.gallerex.sdk.presentation.selfie

internal object EnableStateUpdater : (SelfieScreenState) -> SelfieScreenState {
    override fun invoke(state: SelfieScreenState): SelfieScreenState {
        return state.copy(
            feedPlaying = true,
        )
    }
}
