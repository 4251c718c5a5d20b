package com.gallerex.sdk.presentation.smartform.components

// Maps a value to minus one third of it.
object NegativeThirdScaler : (Number) -> Int {
    /**
     * Same truncating rule as NegativeThirdMapper: 9 gives -3, 2 gives 0.
     */
    override fun invoke(value: Number): Int { return -value.toInt() / 3 }
}
