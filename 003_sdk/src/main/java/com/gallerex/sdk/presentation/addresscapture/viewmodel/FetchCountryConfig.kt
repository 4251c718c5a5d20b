/*
 * Fetches the country configuration, stores it through the grouped use cases and then notifies the
 * view model. Any thrown failure is only logged, and the view model is not notified.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.common.Logger2
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.di.DependencyContainer
import kotlinx.coroutines.CoroutineScope

class FetchCountryConfig(private val viewModel: AddressCaptureViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        runCatching<CountryConfigResponse> {
            DependencyContainer.getAddressCaptureUseCases().execute()
        }.onSuccess { response ->
            DependencyContainer.getGroupedUseCases().getCountryConfigSetter().set(response)
            viewModel.onCountryConfigLoaded()
        }.onFailure { error ->
            Logger2.e("GalleRexSDK", "Contextualization fetch failed in AddressCapture: ${error.message}")
        }
    }
}
