/*
 * Splits comma-separated form strings into lists or into label and code pairs. It also builds
 * entry ids from a nanosecond timer.
 */
package com.gallerex.sdk.presentation.smartform.util

object StringListParser {

    fun parseList(s: String?): List<String> {
        val trimmed = s?.trim().orEmpty()
        if (trimmed.isEmpty()) return emptyList()
        // Commas with surrounding whitespace act as separators. Empty entries and the literal text
        // null in any case are dropped, so "a, NULL,,b" gives [a, b].
        return trimmed
            .split(Regex("\\s*,\\s*"))
            .map { it.trim() }
            .filter { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
    }

    /**
     * Parse a comma-separated string where each entry MAY be "Label|code".
     * Returns a list of (label, code) pairs.
     */
    fun parseOptionPairs(value: String): List<Pair<String?, String?>> {
        // Unlike parseList, this keeps the text null as a normal entry.
        val raw = value.split(Regex("\\s*,\\s*"))
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        if (raw.isEmpty()) return emptyList()

        return raw.map { item ->
            if (item.contains("|")) {
                // Only the first pipe splits, so "A|b|c" gives label A and code "b|c". A blank
                // side becomes null.
                val parts = item.split("|", limit = 2)
                val label = parts.getOrNull(0)?.takeIf { it.isNotBlank() }
                val code = parts.getOrNull(1)?.takeIf { it.isNotBlank() }
                label to code
            } else {
                item to null
            }
        }
    }

    /**
     * The id is "entry_" followed by the current System.nanoTime reading.
     */
    fun generateEntryId(): String = "entry_${System.nanoTime()}"
}
