/*
 * Click callback that reports the current selection minus this option's value to
 * onSelectionChanged.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.State
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem

@Suppress("unused")
class RemoveOptionFromSelection(
    private val onSelectionChanged: (Set<String>) -> Unit,
    private val option: QuestionOptionsItem,
    private val selectedOptions: State<Set<String>>,
) : () -> Unit {
    override fun invoke() {
        // The selection is read at click time. For example, {"a","b"} minus "b" gives {"a"}, and a
        // value that is not present leaves the set as it was.
        onSelectionChanged(selectedOptions.value - option.value)
    }
}
