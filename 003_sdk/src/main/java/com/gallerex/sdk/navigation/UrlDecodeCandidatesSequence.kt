/*
 * Lazily yields trimmed lookup variants of a string (raw, URI-decoded, then both normalized, in
 * that order) filtered by CandidateFilter and without repeats.
 */
package com.gallerex.sdk.navigation

import android.net.Uri

fun urlDecodeCandidates(input: String): Sequence<String> = sequence {
    val decoded = Uri.decode(input) ?: input
    val normalizedInput = SavedStateRestorer.normalize(input)
    val normalizedDecoded = SavedStateRestorer.normalize(decoded)
    sequenceOf(input, decoded, normalizedInput, normalizedDecoded)
        .map(TrimLambda)
        .filter(CandidateFilter)
        .distinct()
        .forEach { yield(it) }
}
