/*
 * Adds one lazy list item per router card to the scope it is invoked with.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.compose.foundation.lazy.LazyListScope

internal class RouterSelectionListContent(
    private val router: RouterSelectionState,
    private val onSelect: (RouterCard) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope): Unit =
        with(scope) {
            // Each item reads its card by position, and its action gets the index rather than the
            // card itself.
            items(router.cards.size) { index ->
                val card = router.cards[index]
                RouterCardItem(card = card, onClick = RouteSelectionAction(onSelect, router, index))
            }
        }
}
