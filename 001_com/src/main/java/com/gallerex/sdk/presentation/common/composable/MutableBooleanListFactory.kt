/*
 * A factory that, each time it is called, builds a new MutableState holding one Boolean per item,
 * all set to the opposite of invert.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class MutableBooleanListFactory(
    val items: List<*>,
    val invert: Boolean
) : () -> MutableState<ArrayList<Boolean>> {
    /**
     * The list is sized to items.size; an empty list gives an empty state. For example, three
     * items with invert false give [true, true, true].
     */
    override fun invoke() = mutableStateOf(ArrayList<Boolean>(items.size).apply {
        repeat(items.size) {
            add(!invert)
        }
    })
}
