package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable(with = CountryConfigResponseSerializer::class)
data class CountryConfigResponse(

    val countries: Map<String, CountryConfig>
) {

    companion object {
        /**
         * Any map key spelled exactly this way is the entry used as the fallback.
         */
        const val DEFAULT_COUNTRY_KEY = "default"
    }

    /**Country is looked up case-insensitively, e.g. 'US', 'GB', etc.
     * Falls back to the default entry when it is null or unknown.
     */
    fun findCountryConfig(country: String?): CountryConfig? {
        // Keys are matched against the lowercased country, so the map keys are expected to be
        // lowercase. "GB" looks up "gb", and a null result falls back to "default".
        return if (country == null) {
            countries[DEFAULT_COUNTRY_KEY]
        } else {
            countries[country.lowercase()] ?: countries[DEFAULT_COUNTRY_KEY]
        }
    }
}
