/*
 * Bundles a country selection block's title, subtitle, country list, enabled and loading flags,
 * selection callback and nullable error text, and forwards them as they are to
 * AddressSelectFieldBlock when invoked during composition.
 */
package com.gallerex.sdk.presentation.addresscapture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.Country

private class CountryFieldsRecomposer(
    private val title: String,
    private val subtitle: String,
    private val items: List<Country>,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val onSelect: (Country) -> Unit,
    private val errorText: String?,
) {
    @Composable
    operator fun invoke() {
        AddressSelectFieldBlock(
            title = title,
            subtitle = subtitle,
            items = items,
            isEnabled = isEnabled,
            isLoading = isLoading,
            onSelect = onSelect,
            errorText = errorText
        )
    }
}
