package com.gallerex.sdk.presentation.smartform.components

// Divides the given value by three
object ThirdsMapper : (Int) -> Int {
    /**
     * Integer division truncates toward zero, so 10 gives 3 and -10 gives -3.
     */
    override fun invoke(it: Int): Int = it / 3
}
