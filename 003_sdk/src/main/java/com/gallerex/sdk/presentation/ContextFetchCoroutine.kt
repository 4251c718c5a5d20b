/*
 * Fetches the country configuration through the address-capture use cases and, on success, stores
 * it in the grouped use cases' country config. A failed fetch is logged as a warning and is not
 * rethrown.
 */
package com.gallerex.sdk.presentation

import android.util.Log
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse

/** Fetches the country config and passes it on. Failures are logged. */
internal class ContextFetchCoroutine {

    suspend fun run() {
        runCatching {
            DependencyContainer.getAddressCaptureUseCases().fetchCountryConfig()
        }.onSuccess { config: CountryConfigResponse ->
            DependencyContainer.getGroupedUseCases().countryConfig().update(config)
        }.onFailure { e ->
            Log.w("GalleRexSDK", "Contextualization fetch failed: ${e.message}")
        }
    }
}
