/*
 * Fills a flow row with one ChoiceSelectorField per question option, in list order. Each click
 * callback is built from the shared onSelect function and the shared selection state.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.data.remote.model.response.QuestionOptionsItem
import com.gallerex.sdk.presentation.common.utils.Dimens

@OptIn(ExperimentalLayoutApi::class)
@Suppress("unused")
class OptionsFlowRowContent(
    private val options: ArrayList<QuestionOptionsItem>,
    private val onSelect: (Set<String>) -> Unit,
    private val selected: MutableState<Set<String>>,
) : @Composable (FlowRowScope) -> Unit {
    @Composable
    override fun invoke(scope: FlowRowScope) {
        options.forEach { option ->
            val onClick = remember(onSelect, selected, option) {
                RemoveOptionFromSelection(onSelect, option, selected)
            }
            // Only vertical padding of Dimens.spacing(3) is added; horizontal padding is zero.
            ChoiceSelectorField(
                Modifier.padding(horizontal = 0.dp, vertical = Dimens.spacing(3)),
                option.label,
                onClick,
            )
        }
    }
}
