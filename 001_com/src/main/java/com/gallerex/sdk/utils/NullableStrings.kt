/*
 * Substitutes the default only for null or empty input, so whitespace-only strings pass through
 * unchanged.
 */
package com.gallerex.sdk.utils

object NullableStrings {
    fun valueOrDefault(value: String?, defaultValue: String): String =
        if (value.isNullOrEmpty()) defaultValue else value
}
