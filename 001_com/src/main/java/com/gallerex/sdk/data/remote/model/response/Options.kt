/*
 * Holds the optional settings block decoded from a remote response with kotlinx.serialization.
 * Every property has a default, so a JSON object that leaves out any key still decodes. An omitted
 * key becomes null for most fields, which callers can treat as "not sent". The one exception is
 * mode: it is read through StringOrStringListSerializer and typed Any?, so callers must check its
 * runtime type before using it.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Unlike every other field, enableMLAssistance and liveCaptureOnly are non-null and default to
 * true. A response that omits either key therefore turns that feature on instead of leaving it
 * unknown.
 */
@Serializable
internal data class Options(
    val addressCapture: AddressCapture? = null,
    val autoRejectThreshold: Int? = null,
    val clientDataValidation: Boolean? = null,
    val crossDeviceOnly: Boolean? = null,
    val documentModelValidity: Boolean? = null,
    val documentTypes: DocumentTypes? = null,
    val enableMLAssistance: Boolean = true,
    val enableMonitoring: Boolean? = null,
    val enrolledFacesThreshold: Int? = null,
    val excludeDeceased: Boolean? = null,
    val excludeInactive: Boolean? = null,
    val excludeLowQualityAliases: Boolean? = null,
    val excludeNoDob: Boolean? = null,
    val excludeNoGender: Boolean? = null,
    val excludeNoIncorporationCountry: Boolean? = null,
    val excludeNoNationality: Boolean? = null,
    val facialSimilarityThreshold: Int? = null,
    val livenessThreshold: Int? = null,
    val matchThreshold: Int? = null,
    val maximumDocumentAge: MaximumDocumentAge? = null,
    val minimumPermittedAge: Int? = null,
    @Serializable(with = StringOrStringListSerializer::class)
    val mode: Any? = null,
    val nfcCapture: Boolean? = null,
    val poaCheckMaximumIpDistanceToAddress: PoaCheckMaximumIpDistanceToAddress? = null,
    val retryAttempts: Int? = null,
    val searchMode: String? = null,
    val securityElementsThreshold: Int? = null,
    val showGuidance: Boolean? = null,
    val strictDocumentSelection: Boolean? = null,
    val captureDocumentId: Boolean? = null,
    val specimenDetection: Boolean? = null,
    val vpnDetection: Boolean? = null,
    val content: Content? = null,
    val customUrl: String? = null,
    val enableAutoComplete: Boolean? = null,
    val allowedCountries: List<String>? = null,
    val schemes: List<String>? = null,
    val sections: List<RawSection>? = null,
    val liveCaptureOnly: Boolean = true,
    val form: FormDto? = null,
    val translations: FormTranslationsDto? = null,
)
