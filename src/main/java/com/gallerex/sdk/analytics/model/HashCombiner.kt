package com.gallerex.sdk.analytics.model

/** One step of a generated hashCode: folds [value] into [acc], then multiplies. */
object HashCombiner {
    /**
     * Example: combine(true, 0, 31) is (0 + 1231) * 31 = 38161.
     */
    @JvmStatic
    fun combine(value: Boolean, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}
