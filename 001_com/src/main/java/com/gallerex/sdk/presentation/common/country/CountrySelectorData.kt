/*
 * Input for the country selector: the listed countries, a suggested country, and an optional
 * document type.
 */
package com.gallerex.sdk.presentation.common.country

import com.gallerex.sdk.common.data.Country

 data class CountrySelectorData(
    val countryList: List<Country>,
    val suggestedCountry: Country,
    val documentType: String?,
)
