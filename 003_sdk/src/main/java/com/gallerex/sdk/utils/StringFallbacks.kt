package com.gallerex.sdk.utils

/** Returns [default] when the string is null or empty. */
@Suppress("unused")
fun String?.valueOrDefault(
    default: String = "",
): String {
    // Only null and "" use the default; whitespace-only strings are returned as they are.
    return if (isNullOrEmpty()) default else this
}
