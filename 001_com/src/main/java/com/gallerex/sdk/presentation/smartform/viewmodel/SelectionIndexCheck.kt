package com.gallerex.sdk.presentation.smartform.viewmodel

/**
 * True when [selectedIndex] is the highest index flagged in [selectionFlags]
 * (0 if none is flagged) and [currentPage] is the last page of [pageList].
 */
fun SelectionIndexCheck(
    selectedIndex: Int,
    list: List<Any?>,
    selectionFlags: List<Boolean>,
    currentPage: Int,
    pageList: List<Any?>
): Boolean {
    // Highest flagged index, or 0 if none is flagged; flags [false, true, true] give 2.
    val maxSelectedIndex = selectionFlags
        .withIndex()
        .filter { it.value }
        .map { it.index }
        .maxOrNull() ?: 0

    // Both conditions must hold; an empty pageList has lastIndex -1, so this is never true for it.
    return selectedIndex == maxSelectedIndex &&
            currentPage == pageList.lastIndex
}
