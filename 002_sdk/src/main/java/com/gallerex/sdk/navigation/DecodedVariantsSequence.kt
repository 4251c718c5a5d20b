/*
 * Builds candidate spellings of a navigation argument from the raw value, its URI-decoded form and
 * variantOf() applied to each.
 */
package com.gallerex.sdk.navigation

import android.net.Uri
import kotlin.sequences.SequenceScope

/**
 * Example: rawValue "a%20b" yields "a%20b" then "a b", followed by any variants that differ from
 * both.
 */
suspend fun SequenceScope<String>.decodedVariants(rawValue: String) {
    val decodedValue = Uri.decode(rawValue) ?: rawValue
    val rawJsonVariant = rawValue.variantOf()
    val decodedJsonVariant = decodedValue.variantOf()

    // Yields each distinct, non-blank candidate once, in this order
    sequenceOf(
        rawValue,
        decodedValue,
        rawJsonVariant,
        decodedJsonVariant
    )
        .map { it.trim() }
        .filter(nonBlankFilterPredicate)
        .distinct()
        .forEach { yield(it) }
}
