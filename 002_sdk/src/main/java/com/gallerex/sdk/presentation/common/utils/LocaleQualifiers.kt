package com.gallerex.sdk.presentation.common.utils

import com.gallerex.sdk.common.data.Country
import java.util.IllformedLocaleException
import java.util.Locale

/**
 * The region part is optional, but an empty or numeric region makes normalizeRegion return null
 * and the qualifier is rejected.
 */
private val localeRegex = Regex(
    // Examples: en, eng, en-rUS, eng-rGB
    "^([a-zA-Z]{2,3})(?:-r([a-zA-Z]{2}|\\d{3}))?$"
)

/**
 * The optional four-letter group is a script and is dropped; trailing parts after the region are
 * accepted and ignored.
 */
private val bcp47Regex = Regex(
    // Example: b+es+ES  or b+sr+Latn+RS
    "^b\\+([a-zA-Z]{2,3})(?:\\+[a-zA-Z]{4})?(?:\\+([a-zA-Z]{2}|\\d{3}))?.*$"
)

internal val baseLocale: LanguageOption = baseOption

 fun parseQualifier(rawQualifier: String): LanguageOption? {
    val cleaned = rawQualifier.trim()

    if (cleaned.isBlank()) return null

    // base
    if (cleaned == "base") return baseLocale

    // 1. Try simplified format: en-rUS, eng-rGB
    val pair: Pair<String, String>? =
        localeRegex.matchEntire(cleaned)?.let { m ->
            val language = m.groupValues[1].lowercase()
            // A three-digit region such as 419 is rejected here, since only two-letter codes map
            // to a Country.
            val region = normalizeRegion(m.groupValues[2])
            region?.let {language to it }
        } ?: run {
            // 2. Try BCP47 format: b+es+ES, b+sr+Latn+RS
            bcp47Regex.matchEntire(cleaned)?.let { m ->
                val language = m.groupValues[1].lowercase()
                val region = normalizeRegion(m.groupValues[2])
                region?.let {language to it }
            }
        }

    if (pair == null) return null

    val (language, regionCode) = pair

    // The region must name a Country entry exactly, otherwise the qualifier is dropped.
    val country = Country.entries.firstOrNull { it.name == regionCode } ?: return null

    // Build a real Locale from the language and region only.
    val baseLocale = try {
        Locale.Builder()
            .setLanguage(language)
            .setRegion(regionCode)
            .build()
    } catch (e: IllformedLocaleException) {
        // Locale.Builder throws on malformed language or region, which is treated as an unusable
        // qualifier.
        return null
    }
    // Arabic gets a globe symbol instead of the country flag; the raw trimmed qualifier is kept as
    // given.
    return LanguageOption(baseLocale, country, cleaned, if (language == "ar") "\uD83C\uDF10" else country.flag)
}
/**
 * Picks the best matching language entry for a given [preferredLocale].
 *
 * Strategy (in order):
 * 1. Exact match: same language and same country (e.g. en-US).
 * 2. Same language only (e.g. ar-AE when ar-EG exists).
 * 3. Fallback to US English if available.
 * 4. Otherwise, return the first locale from the list.
 * An empty list yields the base locale.
 */
internal fun findBestMatch(
    preferredLocale: Locale,
    supportedLanguages: List<LanguageOption>
): LanguageOption {
    if (supportedLanguages.isEmpty()) return baseLocale
    val preferredLanguage = preferredLocale.language.lowercase()
    // The preferred country goes through the same normalization as parsed qualifiers, so CS
    // compares as RS and a numeric or blank country as null, which makes the exact step fail.
    val preferredCountry = normalizeRegion(preferredLocale.country)

    // 1) Exact language + country match
    val exactMatch = supportedLanguages.firstOrNull { (locale) ->
        locale.language.equals(preferredLanguage, ignoreCase = true) &&
                locale.country.equals(preferredCountry, ignoreCase = true)
    }
    exactMatch?.let { return it }

    // 2) Same language, do NOT care about country
    val sameLanguage = supportedLanguages.firstOrNull { (locale) ->
        locale.language.equals(preferredLanguage, ignoreCase = true)
    }
    sameLanguage?.let { return it }

    // 3) Fallback to English United States if available
    val english = supportedLanguages.firstOrNull { (locale) ->
        locale.language.equals(Locale.US.language, ignoreCase = true) &&
                locale.country.equals(Locale.US.country, ignoreCase = true)
    }
    if (english != null) return english

    // 4) Otherwise, return the first option
    return supportedLanguages.first()
}

private fun normalizeRegion(region: String): String? {
    // Blank or all-digit regions (UN M.49 codes) yield null.
    if (region.isBlank() || region.all { it.isDigit() }) return null
    val uppercase = region.uppercase()
    // CS is rewritten to RS so it matches the Country entry; any other length yields null.
    if (uppercase.length == 2) return if (uppercase == "CS") "RS" else uppercase
    return null
}
