/*
 * Composable content lambda that holds the inputs for CountryCodeContent and renders it with them
 * each time it is composed.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import java.util.EnumSet

class MultiSelectFieldContent(
    val label: String,
    val onSelect: (String) -> Unit,
    val enabled: Boolean,
    val readOnly: Boolean,
    val selectedItems: EnumSet<*>,
    val hint: String,
    val onDone: (String) -> Unit,
    val options: ValidateAndHideSheetAction
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Each stored property goes to the parameter of the same name; selectedItems is a
        // star-projected EnumSet, so a set of any enum type is accepted.
        CountryCodeContent(
            label = label,
            onSelect = onSelect,
            enabled = enabled,
            readOnly = readOnly,
            selectedItems = selectedItems,
            hint = hint,
            onDone = onDone,
            options = options
        )
    }
}
