/*
 * Converts any Number to Long with toLong, which drops any fraction.
 */
package com.gallerex.sdk.presentation.selfie.capture

internal object LongConverter : (Number) -> Long {
    override fun invoke(number: Number): Long {
        return number.toLong()
    }
}
