/*
 * Runs the country config use case and catches any exception it throws. On success the response is
 * saved in the contextualization repository before the view model is told it loaded, and on
 * failure only the message is logged.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.common.Logger
import com.gallerex.sdk.di.AppDependencies

private class FetchCountryConfigJob(
    private val viewModel: AddressCaptureViewModel,
) {
    suspend fun run() {
        val result = runCatching { AppDependencies.fetchCountryConfigUseCase().execute() }
        result.onSuccess { response ->
            AppDependencies.repositories().contextualizationRepository().save(response)
            viewModel.onCountryConfigLoaded()
        }
        result.onFailure { exception ->
            Logger.log("GalleRexSDK", "Contextualization fetch failed in AddressCapture: ${exception.message}")
        }
    }
}
