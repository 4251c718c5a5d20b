package com.gallerex.sdk.presentation.smartform.components

/**
 * Maps a value to the negative of its third (integer division).
 */
object NegativeThirdFunction : (Int) -> Int {
    /**
     * Unary minus binds before division, and Kotlin division truncates toward zero: 7 gives -2, -7
     * gives 2.
     */
    override fun invoke(value: Int): Int = -value / 3
}
