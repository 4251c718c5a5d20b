/*
 * Fills a lazy grid with one cell per entry of items, each drawn by YearGridItemContent from the
 * list, selected index, colors and callback.
 */
package com.gallerex.sdk.presentation.smartform.components.picker

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.gallerex.sdk.presentation.theme.ThemeColors

class GridItemsContent(
    val items: List<Int>,
    val selectedIndex: Int,
    val colors: ThemeColors,
    val onSelect: (Int) -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // With null keys, each cell is identified by its position in items.
        scope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = { null },
            itemContent = YearGridItemContent(items, selectedIndex, colors, onSelect)
        )
    }
}
