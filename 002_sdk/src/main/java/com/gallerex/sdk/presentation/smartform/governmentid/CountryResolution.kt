package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.common.data.Country

/**
 * The resolved country selection: whether to show the picker, the locked country if any,
 * the allowed countries, and whether any country is accepted.
 */
internal data class CountryResolution(
    val show: Boolean,
    val locked: String?,
    val allowed: List<Country>,
    val anyCountry: Boolean,
)
