/*
 * Builds the tax or SSN-style field config, or reads that field's value. Both methods gather the
 * same inputs on each call and cache nothing: the address country, the nationality and birth
 * country from the form (blank counts as absent), and the response held by the repository behind
 * getCountryConfig. ValidationRuleUtils picks the rule from these, and buildField then derives the
 * key, label, patterns and examples from it.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.domain.model.AnswerSource
import com.gallerex.sdk.domain.model.TaxFieldConfig
import com.gallerex.sdk.domain.usecase.addresscapture.SdkResultHolder
import com.gallerex.sdk.domain.usecase.result.AddressCountry
import com.gallerex.sdk.presentation.customerinfo.util.IdNumberLabels

/**
 * Creates the [TaxFieldConfig] for the tax-number / SSN field.
 *
 * [AnswerSource.TAX_NUMBER] takes the key, the required flag and the examples from the field
 * rule for the customer's countries. [AnswerSource.EXPLICIT] uses the caller's key and required
 * flag, and only uses the field rule when it belongs to that key (any rule is used for
 * `taxIdentificationNumber`).
 */
class CustomerInfoFieldBuilder(
    private val getCountryConfig: SdkResultHolder,
    private val getAddressCountry: AddressCountry
) {
    /**
     * explicitKey and explicitRequired are only read for EXPLICIT. formValues must use the
     * PersonalInfo.-prefixed keys to supply nationality and birth country.
     */
    fun buildField(
        source: AnswerSource,
        explicitKey: String?,
        explicitRequired: Boolean,
        formValues: Map<String, String?>
    ): TaxFieldConfig {
        val country = getAddressCountry.getResultValue()
        val nationality = formValues["PersonalInfo.nationality"]
            ?.takeIf { it.isNotBlank() }
        val birthCountry = formValues["PersonalInfo.birthCountry"]
            ?.takeIf { it.isNotBlank() }
        val response = (getCountryConfig.sdkResultRepository as DocumentSessionRepository).response

        return when (source) {
            AnswerSource.TAX_NUMBER -> {
                val rule = ValidationRuleUtils.getFieldRule(response, country, nationality, birthCountry)
                // With no rule, the field falls back to taxIdentificationNumber, with no short
                // attribute, not required and no examples.
                val key = rule?.clientAttribute ?: "taxIdentificationNumber"
                val shortClientAttribute = rule?.shortClientAttribute
                // The second value of the pair is passed on as ssnFallbackApplied, and how the
                // patterns are picked for a null rule is left to ValidationRuleUtils.
                val (regexes, fallback) = ValidationRuleUtils.compilePatterns(rule, shortClientAttribute)
                val contextualLabel = rule?.contextualLabel
                // Labels are looked up in this order: contextual label in labelsByCountry, then
                // the key in labelsByCamelKey, then the default. For example, with no rule the key
                // taxIdentificationNumber is looked up by camel key.
                val labelRes = contextualLabel
                    ?.let { IdNumberLabels.labelsByCountry[it] }
                    ?: IdNumberLabels.labelsByCamelKey[key]
                    ?: IdNumberLabels.defaultLabelRes
                // Only the exact string "required" makes the field mandatory.
                val ruleRequired = rule?.importance == "required"
                // Keeps each format's non-blank example in format order and drops formats without
                // one.
                val placeholders = rule?.formats.orEmpty().mapNotNull { it.example?.takeIf(String::isNotBlank) }
                TaxFieldConfig(
                    clientAttribute = key,
                    shortClientAttribute = shortClientAttribute,
                    contextualLabel = contextualLabel,
                    labelKey = labelRes,
                    required = ruleRequired,
                    placeholderExamples = ArrayList(placeholders),
                    regexes = regexes,
                    ssnFallbackApplied = fallback,
                    source = AnswerSource.TAX_NUMBER
                )
            }

            AnswerSource.EXPLICIT -> {
                // A null key throws here, before any rule lookup.
                val key = explicitKey ?: throw IllegalArgumentException("EXPLICIT source requires explicitKey")
                // Use the rule only when it is for the requested field;
                // any rule applies to taxIdentificationNumber.
                val requestedRule = ValidationRuleUtils.getFieldRule(response, country, nationality, birthCountry)
                // For example, key "ssn" with a rule for nationalIdentityNumber drops the rule, so
                // no examples or contextual label are used. Key taxIdentificationNumber keeps
                // whatever rule was found.
                val rule = if (key == "taxIdentificationNumber" ||
                    requestedRule?.clientAttribute == key) requestedRule
                           else null
                // "ssn" sets the short attribute even when the rule was dropped, so
                // compilePatterns still receives it.
                val shortClientAttribute = when (explicitKey) {
                    "ssn" -> "ssn"
                    else  -> rule?.shortClientAttribute
                }
                val (regexes, fallback) = ValidationRuleUtils.compilePatterns(rule, shortClientAttribute)
                val contextualLabel = rule?.contextualLabel
                val labelRes = contextualLabel
                    ?.let { IdNumberLabels.labelsByCountry[it] }
                    ?: IdNumberLabels.labelsByCamelKey[explicitKey]
                    ?: IdNumberLabels.defaultLabelRes
                val placeholders = rule?.formats.orEmpty().mapNotNull { it.example?.takeIf(String::isNotBlank) }
                val emittedKey = explicitKey
                TaxFieldConfig(
                    clientAttribute = emittedKey,
                    shortClientAttribute = shortClientAttribute,
                    contextualLabel = contextualLabel,
                    labelKey = labelRes,
                    required = explicitRequired,
                    placeholderExamples = ArrayList(placeholders),
                    regexes = regexes,
                    ssnFallbackApplied = fallback,
                    source = AnswerSource.EXPLICIT
                )
            }
        }
    }

    /**
     * Uses the same country, nationality and birth-country inputs as buildField, so both resolve
     * against the same rule inputs.
     */
    fun getFieldValue(formValues: Map<String, String?>): String? {
        val country = getAddressCountry.getResultValue()
        val nationality = formValues["PersonalInfo.nationality"]
            ?.takeIf { it.isNotBlank() }
        val birthCountry = formValues["PersonalInfo.birthCountry"]
            ?.takeIf { it.isNotBlank() }
        val response = (getCountryConfig.sdkResultRepository as DocumentSessionRepository).response
        return ValidationRuleUtils.getFieldValue(response, country, nationality, birthCountry)
    }
}
