/*
 * Click handler that passes items[index] to onItemSelected. An index outside the list throws when
 * the handler is invoked.
 */
package com.gallerex.sdk.presentation.smartform.components

private class ListItemClickAction<T>(
    private val onItemSelected: (T) -> Unit,
    private val items: List<T>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onItemSelected(items[index])
    }
}
