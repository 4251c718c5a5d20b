/*
 * A no-argument click callback for a country list row: invoking it sends CountrySelected, carrying
 * the holder's country, to onCountrySelected.
 */
package com.gallerex.sdk.presentation.common.country

import com.gallerex.sdk.common.CountryHolder

internal class CountryItemClickLambda(
    private val onCountrySelected: (CountrySelectorAction) -> Unit,
    private val holder: CountryHolder,
) : Function0<Unit> {
    override fun invoke() {
        onCountrySelected
            .invoke(
                CountrySelected(holder.country),
            )
    }
}
