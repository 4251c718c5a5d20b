/*
 * Handles a tap on an option. In single-select mode it reports a list holding only this option's
 * value, then calls onSingleSelected. Otherwise it toggles the value in or out, so [a] with b
 * gives [a, b].
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem

internal class OptionToggleAction(
    private val onChange: (List<String>) -> Unit,
    private val singleSelect: Boolean,
    private val option: QuestionOptionsItem,
    private val selectedValues: List<String>,
    private val onSingleSelected: SelectAndDismissAction,
) : () -> Unit {
    override fun invoke() {
        onChange(if (singleSelect) listOf(option.value) else if (selectedValues.contains(option.value)) selectedValues - option.value else selectedValues + option.value)
        if (singleSelect) {
            onSingleSelected()
        }
    }
}
