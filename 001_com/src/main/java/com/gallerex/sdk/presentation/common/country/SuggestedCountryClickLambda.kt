/*
 * A click callback for the suggested country: it sends CountrySelected with the holder's country,
 * just as a list row click does.
 */
package com.gallerex.sdk.presentation.common.country

import com.gallerex.sdk.common.CountryHolder

internal class SuggestedCountryClickLambda(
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
