/*
 * Integer-divides an index by three, so indices 6, 7 and 8 all give 2.
 */
package com.gallerex.sdk.presentation.smartform.components

internal object IndexDivideByThree : (Int) -> Int {
    override fun invoke(index: Int): Int = index / 3
}
