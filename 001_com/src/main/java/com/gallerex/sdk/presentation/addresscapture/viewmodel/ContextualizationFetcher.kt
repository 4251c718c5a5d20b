package com.gallerex.sdk.presentation.addresscapture.viewmodel

import android.util.Log
import com.gallerex.sdk.di.UseCaseProvider

/**
 * Fetches the address contextualization config and applies it via the set-country-config
 * use case, then notifies the ViewModel. Failures are only logged.
 */
internal class ContextualizationFetcher(private val viewModel: AddressCaptureViewModel) {

    /**
     * Exceptions from fetch or from applying the config are swallowed and logged, so the ViewModel
     * is only notified on success.
     */
    suspend fun fetch() {
        runCatching { UseCaseProvider.getAddressCaptureUseCase().fetchAddress() }
            .onSuccess { config ->
                UseCaseProvider.getConfigUseCases().setCountryConfig.setCountryConfig(config)
                // Runs after the config is stored, so the ViewModel sees the applied config when
                // reacting.
                viewModel.onCountryConfigLoaded()
            }
            .onFailure { e ->
                Log.w("GalleRexSDK", "Contextualization fetch failed in AddressCapture: ${e.message}")
            }
    }
}
