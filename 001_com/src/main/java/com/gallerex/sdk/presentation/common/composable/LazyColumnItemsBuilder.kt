/*
 * Serves as LazyColumn content, registering one lazy item per LanguageRowItem and composing each
 * through LazyItemsLambda with the shared ItemSelectedCallback.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.lazy.LazyListScope

internal class LazyColumnItemsBuilder(
    private val items: List<LanguageRowItem>,
    private val callbacks: ItemSelectedCallback
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // When ItemValueGetter is null, the key is null and items are keyed by position; each
        // item's content type comes from LazyItemContentTypeLambda.
        scope.items(
            count = items.size,
            key = ItemValueGetter?.let { ListItemMapper(it,items) },
            contentType = LazyItemContentTypeLambda(NullSelectorLambda, items)
        ) { index -> LazyItemsLambda(items, callbacks).run { invoke(index) } }
    }
}
