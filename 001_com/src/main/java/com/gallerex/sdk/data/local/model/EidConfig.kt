package com.gallerex.sdk.data.local.model

/**
 * Effective configuration for Criipto/EidEasy.
 * Values are merged from manifest meta-data (baseline) and remote meta-config (override when present).
 * Empty string means "not set"; callers can validate before use.
 *
 * @param criiptoBaseUrl Base URL for Criipto (manifest key: `com.gallerex.sdk.criipto.base_url`).
 * @param criiptoClientId Client ID for Criipto (manifest key: `com.gallerex.sdk.criipto.client_id`).
 * @param eidEasyBaseUrl Base URL for EidEasy (manifest key: `com.gallerex.sdk.eid_easy.base_url`).
 * @param eidEasyClientId Client ID for EidEasy (manifest key: `com.gallerex.sdk.eid_easy.client_id`).
 */
data class EidConfig(
    val criiptoBaseUrl: String,
    val criiptoClientId: String,
    val eidEasyBaseUrl: String,
    val eidEasyClientId: String
)
