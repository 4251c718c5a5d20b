package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.di.AppDependencies

private class LoadAddressFormatJob(
    private val store: AddressCaptureViewModel,
) {
    suspend fun run() {
        val result = store.addressFormatFlow
        val entries = AppDependencies.addressFieldsUseCase.execute(
            store.selectedCountryFlow.value.name,
        )
        // Maps each address field of the selected country to its requirement level.
        result.value = entries.associate { it.name to it.requirement }
    }
}
