/*
 * Supplies the content of a flow row as a composable lambda object. For each question option, in
 * list order, it emits a MultiSelectChip with vertical padding, labelled with the option's label.
 * Each chip's click handler is an OptionRemovalAction built from the select callback, the option
 * and the shared boolean state.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.common.utils.AppShapes

class FlowOptionsContent(
    private val items: List<QuestionOptionsItem>,
    private val onSelect: (String) -> Unit,
    private val selection: MutableState<Boolean>
) : @Composable (FlowRowScope) -> Unit {

    @Composable
    override fun invoke(scope: FlowRowScope) {
        items.forEach { item ->
            MultiSelectChip(
                modifier = Modifier.padding(
                    vertical = AppShapes.spacing(3)
                ),
                text = item.label, onClick = remember(onSelect, selection, item) {
                    // Keyed on all three inputs, so each chip keeps the same handler instance
                    // across recompositions and gets a new one only when one of them changes.
                    OptionRemovalAction(onSelect, item, selection)
                }
            )
        }
    }
}
