/*
 * Callback that toggles one string in a selection set. It reports the new set to the listener and
 * never writes selectionState itself.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.presentation.smartform.MultiSelectListener

internal class StringSetToggler(
    private val onSelectionChanged: MultiSelectListener,
    private val selectionState: MutableState<Set<String>>
) : (String) -> Unit {
    override fun invoke(value: String) {
        // For example, with {a, b}, toggling b gives {a}, and toggling c gives {a, b, c}.
        val newSelection = if (value in selectionState.value) {
            selectionState.value - value
        } else {
            selectionState.value + value
        }
        onSelectionChanged(newSelection)
    }
}
