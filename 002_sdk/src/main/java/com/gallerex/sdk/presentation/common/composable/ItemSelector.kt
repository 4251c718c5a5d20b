/*
 * Maps any list item to its value, as one shared stateless function.
 */
package com.gallerex.sdk.presentation.common.composable

object ItemSelector : (ListItem) -> Any? {
    override fun invoke(item: ListItem): Any? {
        return item.value
    }
}
