/*
 * Resolves a country's tax number settings: the client attribute that the country config names for
 * it, and the regex validators for its value, each parsed from a slash-delimited literal or
 * compiled as given.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.data.remote.model.response.TaxNumberConfig

internal object TaxNumberRules {

    fun getTaxNumberClientAttribute(
        response: CountryConfigResponse?,
        publicKey: String?,
        manualCountryCode: String?,
        manualIdentifierType: String?
    ): String? {
        // Without a response there is no attribute, and the same is true when every input is blank
        // or null and the code falls back to "default".
        val config = response ?: return null
        val countryCode = resolveCountryCode(publicKey, manualCountryCode, manualIdentifierType)
        if (countryCode == "default") return null
        // The lookup uses the lower-cased code, so "GB" reads the "gb" entry.
        return config.countries[countryCode.lowercase()]?.mbc?.taxNumber?.clientAttribute
    }

    /**
     * Non-blank values are taken in a fixed order: manual country code, then manual identifier
     * type, then publicKey; for example, null, "US", "k" gives "US".
     */
    fun resolveCountryCode(
        publicKey: String?,
        manualCountryCode: String?,
        manualIdentifierType: String?
    ): String = manualCountryCode?.takeIf { it.isNotBlank() }
        ?: manualIdentifierType?.takeIf { it.isNotBlank() }
        ?: publicKey?.takeIf { it.isNotBlank() }
        ?: "default"

    fun buildTaxNumberValidators(
        config: TaxNumberConfig?,
        fieldKey: String?
    ): Pair<List<Regex>, Boolean> {
        val regexStrings = config?.formats.orEmpty().mapNotNull { item ->
            item.regex?.takeIf { it.isNotBlank() }
        }

        // The built-in SSN pattern applies only when the config supplies no usable regex and the
        // field is "ssn", and the Boolean is true only in that case.
        if (regexStrings.isEmpty() && fieldKey == "ssn") {
            val regex = Regex("^(?!000|666|9\\d\\d)\\d{3}-(?!00)\\d{2}-(?!0000)\\d{4}$")
            return listOf(regex) to true
        }

        // Patterns may come as "/body/flags" literals; otherwise they are used as-is
        return regexStrings.map { pattern ->
            val match = Regex("^/(.+)/([a-z]*)$", RegexOption.IGNORE_CASE)
                .matchEntire(pattern)
                ?: return@map Regex(pattern)

            // For "/^\d+$/i" the body is "^\d+$" and the flag adds IGNORE_CASE; flags other than i
            // and m are dropped.
            val body = match.groupValues[1]
            val flags = match.groupValues[2]
            val options = buildSet {
                if (flags.contains('i', ignoreCase = true)) add(RegexOption.IGNORE_CASE)
                if (flags.contains('m', ignoreCase = true)) add(RegexOption.MULTILINE)
            }
            Regex(body, options)
        } to false
    }
}
