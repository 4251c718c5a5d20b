/*
 * Lazily yields the raw, percent-decoded and normalized forms of a string, each trimmed, with
 * blanks and duplicates dropped.
 */
package com.gallerex.sdk.navigation

import android.net.Uri

internal fun candidateSequence(input: String): Sequence<String> = sequence {
    val decoded = Uri.decode(input) ?: input
    val normalizedInput = input.normalize()
    val normalizedDecoded = decoded.normalize()

    // Order is priority: "a%20b" yields "a%20b" before "a b".
    sequenceOf(
        input,
        decoded,
        normalizedInput,
        normalizedDecoded,
    )
        .map(String::trim)
        .filter(String::isNotBlank)
        .distinct()
        .forEach { yield(it) }
}
