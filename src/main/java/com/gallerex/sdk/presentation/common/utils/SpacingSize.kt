package com.gallerex.sdk.presentation.common.utils

/** Spacing steps in dp. */
enum class SpacingSize(val value: Int) {
    /**
     * The steps are declared in ascending order, so ordinal order matches size order.
     */
    Small(4), Medium(8), Large(16), ExtraLarge(32);

    /**
     * size, dp, size(), value() and toSizeInt() all return the same dp number, such as 16 for
     * Large.
     */
    val size: Int get() = value
    val dp: Int get() = value

    fun size(): Int = value

    fun value(): Int = value

    fun toSizeInt(): Int = value
}

/** Corner sizes share the spacing steps (4, 8, 16). */
typealias ShapeSize = SpacingSize
typealias BorderSize = SpacingSize
typealias CornerRadiusSizes = SpacingSize
