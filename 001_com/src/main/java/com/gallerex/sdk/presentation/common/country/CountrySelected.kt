/*
 * A country selector action that carries the chosen Country to the handler.
 */
package com.gallerex.sdk.presentation.common.country

import com.gallerex.sdk.common.data.Country

internal data class CountrySelected(
    val country: Country,
) : CountrySelectorAction
