/*
 * Returns a copy of the given state with its uploads replaced.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

internal class ScreenStateCombiner(
    private val state: SmartFormState,
    private val uploads: Map<String, Any?>
) {
    fun combine(): SmartFormState = state.copy(uploads = uploads)
}
