/*
 * Binds one list item to an action, giving a no-argument click callback.
 */
package com.gallerex.sdk.presentation.common.composable

class ItemClickAction(private val action: ItemAction, private val item: ListItem) : () -> Unit {
    override fun invoke() {
        action(item)
    }
}
