package com.gallerex.sdk.presentation.smartform.components

// Maps a value to minus one third of it.
object NegativeThirdMapper : (Number) -> Int {
    /**
     * Integer division truncates toward zero after the sign flip: 10 gives -3, -7 gives 2;
     * fractions are dropped by toInt first.
     */
    override fun invoke(value: Number): Int { return -value.toInt() / 3 }
}
