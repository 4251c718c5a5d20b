/*
 * Voice Challenge made of a list of words and a Locale. Two instances are equal only when the
 * words match in the same order and the locales are equal.
 */
package com.gallerex.sdk.domain.model

import java.util.Locale

class VoiceChallenge(
    val wordsList: List<String>,
    val locale: Locale
): Challenge {
    override fun toString(): String {
        return "VoiceChallenge(wordsList=$wordsList, locale=$locale)"
    }

    override fun hashCode(): Int {
        // Word list first, then locale, combined with the 31 multiplier. Swapping two words
        // changes the hash.
        var result = wordsList.hashCode()
        result = 31 * result + locale.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoiceChallenge) return false

        if (wordsList != other.wordsList) return false
        if (locale != other.locale) return false

        return true
    }
}
