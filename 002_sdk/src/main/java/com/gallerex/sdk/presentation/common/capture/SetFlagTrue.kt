package com.gallerex.sdk.presentation.common.capture

import androidx.compose.runtime.MutableState

/** Sets the captured state flag to true. */
private class SetFlagTrue(private val state: MutableState<Boolean>) {
    /**
     * Suspending although it never suspends, so it fits suspend call sites.
     */
    suspend fun invoke() {
        state.value = true
    }
}
