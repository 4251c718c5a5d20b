/*
 * Pairs one country with its selection callbacks and renders CountrySelectorRow with exactly those
 * two values when invoked.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

private class CountryRowRecomposer(
    private val country: Country,
    private val callbacks: AddressSelectionCallbacks,
) {
    @Composable
    operator fun invoke() {
        CountrySelectorRow(country = country, callbacks = callbacks)
    }
}
