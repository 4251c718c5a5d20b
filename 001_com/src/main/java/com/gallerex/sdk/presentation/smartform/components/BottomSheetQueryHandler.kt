/*
 * Each call stores the received string in the held MutableState, so readers of that state
 * recompose.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState

internal class BottomSheetQueryHandler(private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        state.value = it
    }
}
