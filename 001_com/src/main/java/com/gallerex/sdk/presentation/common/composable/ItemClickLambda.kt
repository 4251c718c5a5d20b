/*
 * Binds one item to a selection callback so a plain click handler reports that item.
 */
package com.gallerex.sdk.presentation.common.composable

internal class ItemClickLambda(
    private val onItemSelected: ItemSelectedCallback,
    private val item: SingleSelectBottomSheetItem,
) : () -> Unit {
    override fun invoke() {
        onItemSelected(item)
    }
}
