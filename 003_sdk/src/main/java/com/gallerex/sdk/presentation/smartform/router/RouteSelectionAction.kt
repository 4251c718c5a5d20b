/*
 * Function object that, when invoked, passes the card at index in state.cards to onSelect. The
 * card is looked up at call time.
 */
package com.gallerex.sdk.presentation.smartform.router

internal class RouteSelectionAction(
    private val onSelect: (RouterCard) -> Unit,
    private val state: RouterSelectionState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onSelect(state.cards[index])
}
