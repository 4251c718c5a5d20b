/*
 * Pairs each pattern with one fixed locale to make DateStringParser's input.
 */
package com.gallerex.sdk.domain

import java.util.Locale

internal class LocalePatternMapper(
    private val locale: Locale
) : (String) -> Pair<String, Locale> {
    override fun invoke(pattern: String) = pattern to locale
}
