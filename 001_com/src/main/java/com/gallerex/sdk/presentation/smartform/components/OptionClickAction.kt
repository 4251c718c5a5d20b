/*
 * Click handler for one option that sends the option's value to the multi-select listener when
 * isMultiSelect is set, and otherwise to the single-select callback.
 */
package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.smartform.SelectValueListener

internal class OptionClickAction(
    private val isMultiSelect: Boolean,
    private val onMultiSelect: SelectValueListener,
    private val item: QuestionOptionsItem,
    private val onSingleSelect: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isMultiSelect) onMultiSelect(item.value)
        else onSingleSelect(item.value)
    }
}
