/*
 * Turns an index into the key of list[index]; an out-of-range index throws
 * IndexOutOfBoundsException.
 */
package com.gallerex.sdk.presentation.common.composable

internal class ListItemMapper(
    private val itemValueGetter: ItemValueGetter,
    private val list: List<SingleSelectBottomSheetItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = itemValueGetter(list[index])
}
