/*
 * Turns resource-style locale qualifiers such as "en-rGB" or "b+sr+Latn+RS" into AppLocale
 * entries, and picks the best entry for a device locale. parseQualifier accepts either form,
 * requires a two-letter region that names a Country entry, and returns null for anything else,
 * while the base tag maps to the shared default. findBestMatch ranks a list of such entries in
 * this order: exact language and region, then language only, then US English, then the first
 * entry.
 */
package com.gallerex.sdk.presentation.common.utils

import com.gallerex.sdk.common.data.Country
import java.util.IllformedLocaleException
import java.util.Locale

internal object LocaleQualifierParser {
    private val qualifierPattern = Regex("^([a-zA-Z]{2,3})(?:-r([a-zA-Z]{2}|\\d{3}))?$")

    private val extendedQualifierPattern = Regex("^b\\+([a-zA-Z]{2,3})(?:\\+[a-zA-Z]{4})?(?:\\+([a-zA-Z]{2}|\\d{3}))?.*$")

    internal val baseLocaleOption: AppLocale
        get() = LocaleDefaults.defaultLocale

    internal fun parseQualifier(rawQualifier: String): AppLocale? {
        val qualifier = rawQualifier.trim()
        if (qualifier.isBlank()) {
            return null
        }

        if (qualifier == BASE_LANGUAGE_TAG) {
            return baseLocaleOption
        }

        // The plain pattern is tried first; the b+ form skips an optional four-letter script and
        // ignores anything after the region.
        val match = qualifierPattern.matchEntire(qualifier) ?: extendedQualifierPattern.matchEntire(qualifier)
        val option =
            match?.let {
                val language = it.groupValues[1].lowercase()
                // A missing or numeric region makes the whole qualifier fail, so "en" or "es-r419"
                // returns null.
                val region = normalizeRegion(it.groupValues[2]) ?: return null

                Pair(language, region)
            } ?: return null
        val (language, region) = option

        val country =
            Country.entries.firstOrNull { countryValue ->
                countryValue.name == region
            } ?: return null

        val parsedLocale =
            try {
                // The builder rejects language or region strings it finds ill-formed, and that
                // case also yields null instead of throwing.
                Locale.Builder().setLanguage(language).setRegion(region).build()
            } catch (e: IllformedLocaleException) {
                return null
            }
        val displayFlag = if (language == "ar") "🌐" else country.flag
        return AppLocale(
            locale = parsedLocale,
            country = country,
            languageTag = qualifier,
            displayFlag = displayFlag,
        )
    }

    internal fun findBestMatch(
        preferredLocale: Locale,
        supportedLanguages: List<AppLocale>,
    ): AppLocale {
        if (supportedLanguages.isEmpty()) {
            return baseLocaleOption
        }

        val preferredLanguage = preferredLocale.language.lowercase()
        // A null region never equals an entry's country, so the first pass matches only when the
        // device locale has a letter region.
        val preferredRegion = normalizeRegion(preferredLocale.country)

        supportedLanguages
            .firstOrNull { option ->
                option.locale.language.equals(
                    preferredLanguage,
                    ignoreCase = true,
                ) &&
                    option.locale.country.equals(
                        preferredRegion,
                        ignoreCase = true,
                    )
            }?.let { return it }

        supportedLanguages
            .firstOrNull { option ->
                option.locale.language.equals(
                    preferredLanguage,
                    ignoreCase = true,
                )
            }?.let { return it }

        // For example, a device locale of fr-CA with only en-US and de-DE supported matches
        // neither earlier pass and returns en-US.
        return supportedLanguages
            .firstOrNull { option ->
                option.locale.language.equals(
                    Locale.US.language,
                    ignoreCase = true,
                ) &&
                    option.locale.country.equals(
                        Locale.US.country,
                        ignoreCase = true,
                    )
            } ?: supportedLanguages.first()
    }

    private fun normalizeRegion(rawRegion: String): String? {
        if (rawRegion.isBlank()) {
            return null
        }

        if (rawRegion.all(Char::isDigit)) {
            return null
        }

        val normalized = rawRegion.uppercase()
        if (normalized.length != 2) {
            return null
        }

        // Legacy Serbia and Montenegro code maps to Serbia
        return when (normalized) {
            "CS" -> "RS"
            else -> normalized
        }
    }
}
