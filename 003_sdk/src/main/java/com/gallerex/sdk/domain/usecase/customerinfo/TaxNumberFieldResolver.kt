/*
 * Builds a QuestionValidation for a tax identifier field from the country configuration held by
 * the result repository, keyed by a country resolved from the address country, nationality and
 * birth country. Both public methods read those three inputs the same way, so they resolve the
 * same country for the same form values. buildTaxNumberField picks that country's tax number
 * config, falling back to the "default" entry, and derives the attribute names, label resource,
 * examples and validators from it. resolveCountryConfigKey hands the same inputs to
 * TaxNumberRules.getTaxNumberClientAttribute. Both methods cast the config repository to
 * ResultRepositoryImpl, so any other implementation throws ClassCastException.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.domain.model.IdentifierType
import com.gallerex.sdk.domain.model.QuestionValidation
import com.gallerex.sdk.domain.usecase.addresscapture.GetCountryConfig
import com.gallerex.sdk.domain.usecase.result.GetAddressCountry
import com.gallerex.sdk.presentation.customerinfo.util.TaxIdLabels

/**
 * Resolves the tax number field configuration (validators, label, examples)
 * from config + country resolution.
 */
class TaxNumberFieldResolver(
    val getCountryConfig: GetCountryConfig,
    val getAddressCountry: GetAddressCountry
) {

    fun buildTaxNumberField(
        source: IdentifierType,
        explicitKey: String?,
        required: Boolean,
        formValues: Map<String, String>
    ): QuestionValidation {
        val selectedCountry = getAddressCountry()
        // Blank or missing form values become null, so an empty nationality counts as absent when
        // the country code is resolved.
        val nationality = formValues["PersonalInfo.nationality"]?.takeIf { it.isNotBlank() }
        val birthCountry = formValues["PersonalInfo.birthCountry"]?.takeIf { it.isNotBlank() }
        // If countryConfig is null, every config lookup below yields null and the field is built
        // from fallbacks only.
        val countryConfig = (getCountryConfig.repository as ResultRepositoryImpl).countryConfig

        return when (source) {
            IdentifierType.EXPLICIT -> {
                // Throws IllegalArgumentException when explicitKey is null; after this line
                // explicitKey is treated as non-null.
                requireNotNull(explicitKey) { "EXPLICIT source requires explicitKey" }
                // The resolved country's entry is used first; the "default" entry is used when
                // that country's entry, its mbc or its taxNumber is missing.
                val taxNumberConfig = countryConfig?.getForCountry(
                    TaxNumberRules.resolveCountryCode(selectedCountry, nationality, birthCountry)
                )?.mbc?.taxNumber
                    ?: countryConfig?.getForCountry("default")?.mbc?.taxNumber
                // Config applies only for the generic key or a key matching its clientAttribute;
                // for example, explicitKey "ssn" with clientAttribute "taxIdentificationNumber"
                // leaves activeConfig null, which means no examples and no contextual label.
                val activeConfig = if (explicitKey == "taxIdentificationNumber" ||
                    taxNumberConfig?.clientAttribute == explicitKey) taxNumberConfig else null
                // The key "ssn" always sets the short attribute to "ssn", ignoring the config.
                val shortClientAttributeOverride = if (explicitKey == "ssn") "ssn" else null
                val resolvedShortClientAttribute = shortClientAttributeOverride ?: activeConfig?.shortClientAttribute
                val (validators, usesTaxNumberCountryCode) = TaxNumberRules.buildTaxNumberValidators(
                    activeConfig, resolvedShortClientAttribute
                )
                // The label is chosen from contextualLabel via keyLabelResources, then from the
                // field key via fieldLabelResources, then the default; examples drop null and
                // blank entries.
                QuestionValidation(
                    clientAttribute = explicitKey,
                    shortClientAttribute = resolvedShortClientAttribute,
                    contextualLabel = activeConfig?.contextualLabel,
                    fieldLabelResId = activeConfig?.contextualLabel?.let { TaxIdLabels.keyLabelResources[it] }
                        ?: TaxIdLabels.fieldLabelResources[explicitKey]
                        ?: TaxIdLabels.defaultLabelResId,
                    isRequired = required,
                    exampleValues = (activeConfig?.formats ?: emptyList()).mapNotNull { it.example?.takeIf(String::isNotBlank) },
                    validators = validators,
                    usesTaxNumberCountryCode = usesTaxNumberCountryCode,
                    identifierType = IdentifierType.EXPLICIT
                )
            }
            // Unlike EXPLICIT, the field key and the required flag come from config, and the
            // required parameter is ignored.
            IdentifierType.TAX_NUMBER -> {
                val taxNumberConfig = countryConfig?.getForCountry(
                    TaxNumberRules.resolveCountryCode(selectedCountry, nationality, birthCountry)
                )?.mbc?.taxNumber
                    ?: countryConfig?.getForCountry("default")?.mbc?.taxNumber
                // Without config the field key falls back to "taxIdentificationNumber".
                val fieldKey = taxNumberConfig?.clientAttribute ?: "taxIdentificationNumber"
                val shortFormOverride = taxNumberConfig?.shortClientAttribute
                val resolvedShortClientAttribute = shortFormOverride
                val (validators, usesTaxNumberCountryCode) = TaxNumberRules.buildTaxNumberValidators(
                    taxNumberConfig, resolvedShortClientAttribute
                )
                // isRequired is true only when importance is exactly "required", so a null config
                // gives false.
                QuestionValidation(
                    clientAttribute = fieldKey,
                    shortClientAttribute = resolvedShortClientAttribute,
                    contextualLabel = taxNumberConfig?.contextualLabel,
                    fieldLabelResId = taxNumberConfig?.contextualLabel?.let { TaxIdLabels.keyLabelResources[it] }
                        ?: TaxIdLabels.fieldLabelResources[fieldKey]
                        ?: TaxIdLabels.defaultLabelResId,
                    isRequired = (taxNumberConfig?.importance == "required"),
                    exampleValues = (taxNumberConfig?.formats ?: emptyList()).mapNotNull { it.example?.takeIf(String::isNotBlank) },
                    validators = validators,
                    usesTaxNumberCountryCode = usesTaxNumberCountryCode,
                    identifierType = IdentifierType.TAX_NUMBER
                )
            }
        }
    }

    /** Resolves which countryConfig key will be used for tax number requests. */
    fun resolveCountryConfigKey(formValues: Map<String, String>): String {
        val selectedCountry = getAddressCountry()
        val nationality = formValues["PersonalInfo.nationality"]?.takeIf { it.isNotBlank() }
        val birthCountry = formValues["PersonalInfo.birthCountry"]?.takeIf { it.isNotBlank() }
        val countryConfig = (getCountryConfig.repository as ResultRepositoryImpl).countryConfig
        // Resolution is delegated entirely to TaxNumberRules, using the same inputs that
        // buildTaxNumberField uses.
        return TaxNumberRules.getTaxNumberClientAttribute(countryConfig, selectedCountry, nationality, birthCountry)
    }
}
