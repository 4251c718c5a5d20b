/*
 * Turns a list and a mapper into an index function; an out-of-range index throws.
 */
package com.gallerex.sdk.presentation.common.composable

internal class ItemMapperLambda(
    private val mapper: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
