/*
 * Reads the element at the index, which throws for an out-of-range index, and always returns null.
 */
package com.gallerex.sdk.presentation.smartform.components

internal class ListItemLambda(private val nullResultLambda: NullResultLambda, private val items: ArrayList<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? { items[index]; return null }
}
