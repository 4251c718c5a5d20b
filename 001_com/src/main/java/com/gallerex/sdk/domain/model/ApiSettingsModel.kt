/*
 * Data class that groups three nullable URLs, feature flags, three Double attempt counts and an
 * Environment, with equals, hashCode, copy and toString generated over all fourteen fields.
 */
package com.gallerex.sdk.domain.model

data class ApiSettingsModel(
    val apiUrl: String?,
    val syncUrl: String?,
    val crossDeviceUrl: String?,
    val isGalleRexLogoHidden: Boolean,
    val isCustomLogoEnabled: Boolean,
    val isTextBrandEnabled: Boolean,
    val isCustomCallbacksEnabled: Boolean,
    val identityLivenessCheckAttempts: Double?,
    val documentInflightTestAttempts: Double?,
    val nfcReadAttempts: Double?,
    val isNFCEnabled: Boolean,
    val enableAddressAutocomplete: Boolean,
    val enableWhiteLabeling: Boolean,
    val environment: Environment,
) {
    /**
     * No-argument form sets every URL to null, every flag to false, each attempt count to 0.0
     * rather than null, and the environment to LIVE.
     */
    constructor(): this(null, null, null, false, false, false, false, 0.0, 0.0, 0.0, false, false, false, Environment.LIVE)
}
