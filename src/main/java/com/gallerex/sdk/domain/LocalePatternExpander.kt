package com.gallerex.sdk.domain

import java.util.Locale

/** Every date pattern paired with one locale, in pattern order, for [DateStringParser]. */
internal class LocalePatternExpander : (Locale) -> Sequence<Pair<String, Locale>> {
    /**
     * A lazy sequence makes each pair only when the parser asks for it, so parsing can stop at the
     * first match.
     */
    override fun invoke(locale: Locale) = datePatterns.asSequence().map { it to locale }

    companion object {
        val instance = LocalePatternExpander()
    }
}
