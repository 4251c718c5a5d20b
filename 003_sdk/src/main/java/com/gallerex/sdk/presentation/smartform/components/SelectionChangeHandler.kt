/*
 * Forwards a selection list to one of two callbacks: an empty list is ignored, single-select mode
 * passes only the first item, and multi-select mode passes the items as a set, dropping
 * duplicates.
 */
package com.gallerex.sdk.presentation.smartform.components

class SelectionChangeHandler(
    private val singleSelect: Boolean,
    private val onSingleSelect: (Any) -> Unit,
    private val onMultiSelect: (Set<Any>) -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(selectedValue: List<Any>) { if (selectedValue.isNotEmpty()) {
            if (singleSelect) {
                onSingleSelect(selectedValue[0])
            } else {
                onMultiSelect(selectedValue.toSet())
            }
        } }
}
