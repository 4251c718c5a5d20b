/*
 * Stores the selected country's field requirements as a field-name-to-level map. If a field name
 * repeats, its last level wins.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.di.DependencyContainer

class LoadAddressFieldRequirements(private val viewModel: AddressCaptureViewModel) {
    suspend fun load() {
        viewModel.addressFieldRequirements.value =
            DependencyContainer.addressFormatUseCase.value.execute(
                country = viewModel.selectedCountry.value.name,
            ).associate { it.fieldName to it.level }
    }
}
