package com.gallerex.sdk.presentation.smartform.governmentid

import com.gallerex.sdk.common.data.Country

/**
 * A task's resolved country options.
 */
internal data class CountryResolution(
    val show: Boolean,
    val locked: String?,
    val allowed: List<Country>,
    val anyCountry: Boolean,
)
