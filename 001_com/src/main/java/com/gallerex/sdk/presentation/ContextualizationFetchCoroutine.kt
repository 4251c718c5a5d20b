/*
 * Fetches contextualization data, casts the repository's reply to ContextualizationResult and
 * stores its data as the result repository's response. Any failure, including a failed cast, only
 * logs a warning and leaves response unchanged.
 */
package com.gallerex.sdk.presentation

import android.util.Log
import com.gallerex.sdk.common.ContextualizationResult
import com.gallerex.sdk.di.RepositoryModule
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the contextualization data and stores it.
 *
 * A failed fetch is only logged.
 */
class ContextualizationFetchCoroutine(private val scope: CoroutineScope) {
    suspend fun run() {
        runCatching {
            (RepositoryModule.contextualizationRepository.fetchContextualization() as ContextualizationResult).data
        }.onSuccess { address ->
            RepositoryModule.sdkResultRepository.response = address
        }.onFailure { error ->
            Log.w("GalleRexSDK", "Contextualization fetch failed: " + error.message)
        }
    }
}
