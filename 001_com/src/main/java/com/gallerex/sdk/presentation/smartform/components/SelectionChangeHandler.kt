/*
 * Builds a handler that forwards a non-empty selection to the single- or multi-select callback.
 */
package com.gallerex.sdk.presentation.smartform.components

fun <T> SelectionChangeHandler(
    singleSelect: Boolean,
    onSingleSelect: (T) -> Unit,
    onMultiSelect: (Set<T>) -> Unit,
): (List<T>) -> Unit = { selectedValue ->
    if (selectedValue.isNotEmpty()) {
        if (singleSelect) {
            onSingleSelect(selectedValue.first())
        } else {
            // toSet drops duplicates; an empty list calls neither callback.
            onMultiSelect(selectedValue.toSet())
        }
    }
}
