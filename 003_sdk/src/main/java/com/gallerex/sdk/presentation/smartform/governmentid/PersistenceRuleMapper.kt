/*
 * Turns a PersistenceRule and optional capture settings into a Stage.CustomStage.Document. Type
 * codes and country codes are split from the rule's constants and matched against
 * GovIdDocumentKind and Country; the first kind becomes the main type, the rest extra types, each
 * built with the resolved country array.
 */
package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.response.GovIdCaptureSettings
import com.gallerex.sdk.data.remote.model.response.PersistenceRule
import com.gallerex.sdk.presentation.smartform.util.SmartFormCodec
import java.util.Locale

internal object PersistenceRuleMapper {

    fun toCustomDocumentStage(
        rule: PersistenceRule,
        settings: GovIdCaptureSettings?,
    ): Stage.CustomStage.Document {
        // constants.type may be unset or hold one or several codes.
        val typeResolution = SmartFormCodec.split(rule.constants?.type)
            .mapNotNull { code -> GovIdDocumentKind.entries.firstOrNull { it.code == code } }
            .let { kinds ->
                when {
                    // When no code matches, GovIdDocumentKind.defaults is used;
                    // fallbackToUnspecified is false only when exactly one kind matched.
                    kinds.isEmpty() -> TypeResolution(
                        types = GovIdDocumentKind.defaults,
                        fallbackToUnspecified = true,
                    )
                    kinds.size == 1 -> TypeResolution(types = kinds, fallbackToUnspecified = false)
                    else -> TypeResolution(types = kinds, fallbackToUnspecified = true)
                }
            }

        val countryVisibility = rule.visibilityRules?.country == true
        val countryCodes = SmartFormCodec.split(rule.constants?.country)
        val countryResolution = when {
            // One code pins singleCountry; two or more keep the list and let the country
            // visibility flag set anyCountry; none sets fallbackToUnspecified, which yields an
            // empty country array below.
            countryCodes.size == 1 -> CountryResolution(
                anyCountry = false,
                singleCountry = countryCodes.first(),
                allowedCountries = countryCodes,
                fallbackToUnspecified = false,
            )
            countryCodes.size >= 2 -> CountryResolution(
                anyCountry = countryVisibility,
                singleCountry = null,
                allowedCountries = countryCodes,
                fallbackToUnspecified = false,
            )
            else -> CountryResolution(
                anyCountry = countryVisibility,
                singleCountry = null,
                allowedCountries = emptyList(),
                fallbackToUnspecified = true,
            )
        }

        // Codes that resolve to UNSPECIFIED are filtered out, so the array can be empty even when
        // codes were given.
        val countries: Array<Country> = when {
            countryResolution.fallbackToUnspecified -> emptyArray()
            else -> countryResolution.allowedCountries
                .map { code -> resolveCountry(code) }
                .filter { it != Country.UNSPECIFIED }
                .toTypedArray()
        }

        val mainType = typeResolution.types.first().toIdentityDocumentType(countries)
        val supportedTypes = typeResolution.types.drop(1)
            .map { it.toIdentityDocumentType(countries) }
            .toTypedArray()

        return Stage.CustomStage.Document(
            type = mainType,
            types = *supportedTypes,
            compare = true,
            liveCaptureOnly = settings?.liveCaptureOnly ?: false,
            autoCapture = true,
            attempts = (settings?.qualityCheckAttempts ?: 3)
                .coerceIn(1, 20),
        )
    }

    private fun resolveCountry(raw: String): Country {
        val code = raw.trim()
        // Blank input or the literal text "null" resolves to UNSPECIFIED.
        if (code.isEmpty() || code.equals("null", ignoreCase = true)) return Country.UNSPECIFIED

        Country.entries.firstOrNull { it.name.equals(code, ignoreCase = true) }?.let { return it }

        // Without a case-insensitive enum-name match, a three-letter code is looked up among
        // Locale ISO countries by ISO3 code, and that two-letter code is matched to the enum;
        // runCatching counts a lookup failure as no match.
        if (code.length == 3) {
            val iso2 = Locale.getISOCountries().firstOrNull { iso ->
                runCatching { Locale("", iso).getISO3Country().equals(code, ignoreCase = true) }
                    .getOrDefault(false)
            }
            if (iso2 != null) {
                return Country.entries.firstOrNull { it.name.equals(iso2, ignoreCase = true) }
                    ?: Country.UNSPECIFIED
            }
        }

        return Country.UNSPECIFIED
    }
}
