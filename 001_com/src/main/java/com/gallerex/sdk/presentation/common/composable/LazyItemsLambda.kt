/*
 * Composes one list row by looking up the LanguageRowItem at index and rendering it with
 * ContentSection and a click handler bound to that item.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class LazyItemsLambda(
    private val entries: List<LanguageRowItem>,
    private val callbacks: ItemSelectedCallback,
    ) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val item = entries[index]
        // The handler is rebuilt only when callbacks or item changes, so recompositions with the
        // same pair reuse one ItemClickLambda.
        val onSelect = remember(callbacks, item) { ItemClickLambda(callbacks, item) }
        ContentSection(item = item, onSelected = onSelect)
    }
}
