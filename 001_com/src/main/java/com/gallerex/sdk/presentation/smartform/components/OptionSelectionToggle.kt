/*
 * Toggles one option in a multi-select list by reporting selectedValues without option.value if it
 * is present, or with it appended if not; for example, [a, b] toggling b gives [a].
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem

internal class OptionSelectionToggle(
    private val onChange: (List<String>) -> Unit,
    private val selectedValues: List<String>,
    private val option: QuestionOptionsItem,
) : () -> Unit {
    override fun invoke() {
        onChange(if (selectedValues.contains(option.value)) selectedValues - option.value else selectedValues + option.value)
    }
}
