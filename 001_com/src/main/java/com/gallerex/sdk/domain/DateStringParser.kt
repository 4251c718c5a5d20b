/*
 * Wraps SimpleDateFormat parsing as a function over (pattern, locale) pairs for mapNotNull. A
 * ParseException becomes null, so the caller moves on to the next pair.
 */
package com.gallerex.sdk.domain

import java.text.ParseException
import java.util.Date
import java.util.Locale

internal class DateStringParser(
    private val text: String
) : (Pair<String, Locale>) -> Date? {
    override fun invoke(request: Pair<String, Locale>): Date? {
        val (pattern, locale) = request
        return try {
            java.text.SimpleDateFormat(pattern, locale).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
