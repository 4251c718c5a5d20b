/*
 * A no-argument action that reports the current selection with one option's value removed.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem

internal class OptionRemovalAction(
    private val onSelectionChange: (Set<String>) -> Unit,
    private val option: QuestionOptionsItem,
    private val selectedState: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        // Set minus builds a new set, so {a, b} minus b gives {a}; selectedState is only read
        // here.
        onSelectionChange((selectedState.value - option.value))
    }
}
