/*
 * Stores the arguments of one OptionRow so the row can be composed by invoking the object. The
 * isSelected value is fixed at construction, so a new selection needs a new instance.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.smartform.SelectValueListener

internal class OptionItemLambda(
    private val option: QuestionOptionsItem,
    private val isSelected: Boolean,
    private val isEnabled: Boolean,
    private val onSelect: SelectValueListener,
    private val onClick: (String) -> Unit,
) {
    @Composable operator fun invoke() {
        OptionRow(option, isSelected, isEnabled, onSelect, onClick)
    }
}
