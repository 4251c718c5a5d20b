/*
 * Turns day-first slash dates into ISO or month-first text and turns phone input into a plus sign
 * followed by digits. toIsoDate builds (pattern, locale) pairs with
 * LocalePatternExpander.instance, parses them in order through DateStringParser, and formats the
 * first date that parses. convertSlashDate swaps day and month but keeps any time suffix
 * unchanged.
 */
package com.gallerex.sdk.domain

import java.text.ParseException
import java.util.Locale

val datePatterns = listOf(
    "dd/MM/yyyy",
    "dd/MM/yyyy HH:mm",
    "dd/MM/yyyy HH:mm:ss",
    "dd/MM/yyyy hh:mm a",
    "dd/MM/yyyy hh:mm:ss a"
)

/**
 * Locales are tried in order, so the default locale wins over US when both could parse. US is
 * added only when it differs from the default, which keeps a pair from being tried twice.
 */
fun String.toIsoDate(): String? {
    val trimmed = trim()
    if (trimmed.isEmpty()) return null

    val locales = buildList {
        add(Locale.getDefault())
        if (Locale.getDefault() != Locale.US) add(Locale.US)
    }

    val parsed = locales.asSequence()
        .flatMap(LocalePatternExpander.instance)
        .mapNotNull(DateStringParser(trimmed))
        .firstOrNull() ?: return null

    return java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed)
}

/**
 * The text is split at the first space, and the time part keeps that space. For example,
 * "25/12/2023 10:30" becomes "12/25/2023 10:30". If there is no space or the date part is
 * rejected, the untrimmed input is returned.
 */
fun String.convertSlashDate(includeTime: Boolean): String {
    val trimmed = trim()
    if (trimmed.isEmpty()) return this

    // Handle Date-Time format (DD/MM/YYYY HH:MM:SS)
    if (includeTime) {
        val spaceIndex = trimmed.indexOf(' ')
        if (spaceIndex <= 0) return this

        val datePart = trimmed.substring(0, spaceIndex)
        val timePart = trimmed.substring(spaceIndex)

        val normalizedDate = toMonthFirstDate(datePart) ?: return this
        return normalizedDate + timePart
    }

    // Handle Date-Only format (DD/MM/YYYY)
    return toMonthFirstDate(trimmed) ?: this
}

/**
 * Because parsing is strict, an input such as "31/02/2024" gives null and is not rolled over into
 * March. For example, "05/03/2024" becomes "03/05/2024".
 */
fun toMonthFirstDate(value: String): String? {
    return try {
        val parser = java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { isLenient = false }
        val parsedDate = parser.parse(value) ?: return null

        java.text.SimpleDateFormat("MM/dd/yyyy", Locale.US).format(parsedDate)
    } catch (e: ParseException) {
        null
    }
}

/**
 * An input that starts with "+" keeps its own code, so "+1 (555) 010" becomes "+1555010".
 * Otherwise the digits of countryCode go first, so "44" with "07700 900123" becomes
 * "+4407700900123".
 */
fun normalizePhone(countryCode: String, rawValue: String): String {
    val trimmed = rawValue.trim()
    if (trimmed.isEmpty()) return trimmed

    if (trimmed.startsWith("+")) {
        return addPlusPrefix(trimmed)
    }

    val prefix = digitsWithPlus(countryCode)
    if (prefix.isBlank()) return trimmed

    val rawDigits = trimmed.filter { it.isDigit() }
    return if (rawDigits.isBlank()) {
        prefix
    } else {
        prefix + rawDigits
    }
}

fun digitsWithPlus(value: String): String {
    val digits = value.filter { it.isDigit() }
    return if (digits.isBlank()) "" else "+$digits"
}

/**
 * Unlike digitsWithPlus, this returns the input unchanged when it holds no digits.
 */
fun addPlusPrefix(value: String): String {
    val digits = value.filter { it.isDigit() }
    return if (digits.isBlank()) value else "+$digits"
}
