package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Content of a bottom sheet where a single option can be selected.
 *
 * @property title The title displayed at the top of the bottom sheet.
 * @property subtitle The subtitle displayed below the title.
 * @property options A list of options that the user can choose from.
 * @property onOptionSelected A callback function that is invoked when an option is selected.
 * @property selectedOption The option that is currently selected.
 */
class SingleSelectBottomSheetContent(
    val title: String,
    val subtitle: String,
    val options: List<String>,
    val onOptionSelected: ItemSelectedCallback,
    val selectedOption: String
) {
    /**
     * Composes the content of the bottom sheet for single select options.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Only forwards the stored values, so selectedOption is shown as chosen only when it
        // equals one of the options strings exactly.
        SingleSelectSheetBody(title, subtitle, options, onOptionSelected, selectedOption)
    }
}
