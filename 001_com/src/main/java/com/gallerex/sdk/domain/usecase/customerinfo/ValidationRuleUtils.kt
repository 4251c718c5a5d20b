/*
 * Resolves tax-number validation settings from a country config response and compiles their regex
 * formats. firstNonBlank picks the country key for both lookups. getFieldValue reads the target
 * field name for that country alone, while getFieldRule falls back to the default entry.
 * compilePatterns turns a rule's formats into Regex objects.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse as ContextualizationResponse
import com.gallerex.sdk.data.remote.model.response.TaxNumberConfig
import java.util.Locale

internal object ValidationRuleUtils {

    private const val DEFAULT_COUNTRY_KEY = "default"

    fun getFieldValue(
        config: ContextualizationResponse?,
        birthCountry: String?,
        nationality: String?,
        tinContext: String?
    ): String? {
        if (config == null) return null
        val resolved = firstNonBlank(birthCountry, nationality, tinContext)
        // With no usable country there is no field name; the lookup key is lowercased, so "FR" and
        // "fr" reach the same entry.
        if (resolved == DEFAULT_COUNTRY_KEY) return null
        return config.countries[resolved.lowercase(Locale.ROOT)]?.mbc?.taxNumber?.clientAttribute
    }

    fun getFieldRule(
        config: ContextualizationResponse?,
        birthCountry: String?,
        nationality: String?,
        tinContext: String?
    ): TaxNumberConfig? {
        if (config == null) return null
        // Looks up the resolved country first and uses the default entry's tax config when that
        // country has none.
        return config.findCountryConfig(firstNonBlank(birthCountry, nationality, tinContext))
            ?.mbc?.taxNumber
            ?: config.findCountryConfig(DEFAULT_COUNTRY_KEY)?.mbc?.taxNumber
    }

    // Resolution order: nationality, then tinContext, then birthCountry, else the default key.
    fun firstNonBlank(birthCountry: String?, nationality: String?, tinContext: String?): String =
        nationality?.takeIf { it.isNotBlank() }
            ?: tinContext?.takeIf { it.isNotBlank() }
            ?: birthCountry?.takeIf { it.isNotBlank() }
            ?: DEFAULT_COUNTRY_KEY

    fun compilePatterns(
        rule: TaxNumberConfig?,
        clientAttribute: String?
    ): Pair<List<Regex>, Boolean> {
        val patterns = (rule?.formats ?: emptyList())
            .mapNotNull { it.regex?.takeIf(String::isNotBlank) }

        // The Boolean is true only when the SSN fallback replaces an empty format list; any other
        // attribute with no formats gets an empty list and false.
        if (patterns.isEmpty() && clientAttribute == "ssn") {
            return listOf(SSN_FALLBACK_REGEX) to true
        }

        val compiled = patterns.map { regexSource ->
            val regexLiteral = Regex("""^/(.+)/([a-z]*)$""", RegexOption.IGNORE_CASE)
                .matchEntire(regexSource)

            // A source written as /body/flags, such as /^\d{9}$/i, is split into body and flags;
            // anything else is compiled as it stands, and an invalid pattern throws from the Regex
            // constructor.
            if (regexLiteral == null) {
                Regex(regexSource)
            } else {
                val body = regexLiteral.groupValues[1]
                val flags = regexLiteral.groupValues[2]
                // Only i and m are honoured, in either case; other flag letters such as g are
                // dropped.
                val options = buildSet {
                    if (flags.contains('i', ignoreCase = true)) add(RegexOption.IGNORE_CASE)
                    if (flags.contains('m', ignoreCase = true)) add(RegexOption.MULTILINE)
                }
                Regex(body, options)
            }
        }

        return compiled to false
    }

    /**
     * Matches ddd-dd-dddd but rejects a first group of 000, 666 or 9xx, a middle group of 00 and a
     * last group of 0000.
     */
    private val SSN_FALLBACK_REGEX =
        Regex("^(?!000|666|9\\d\\d)\\d{3}-(?!00)\\d{2}-(?!0000)\\d{4}$")
}
