/*
 * Fetches the contextualization data once and hands back the cached success on later calls. A
 * mutex makes concurrent callers wait for the first fetch instead of starting duplicate requests.
 * The network call runs on the IO dispatcher, and any failure is returned as a result object
 * instead of being thrown. Only a success is cached, so a failed call lets the next caller retry,
 * and clear drops the cache to force a new fetch.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.ApiErrorResult
import com.gallerex.sdk.common.ApiException
import com.gallerex.sdk.common.ApiResult
import com.gallerex.sdk.common.ContextualizationResult
import com.gallerex.sdk.common.UnexpectedErrorResult
import com.gallerex.sdk.data.remote.IdentityRemoteSource
import com.gallerex.sdk.data.remote.FetchContextualizationAction
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse as ContextualizationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class ContextualizationRepository(
    private val contextualizationApi: IdentityRemoteSource
) {
    private val mutex = Mutex()
    @Volatile
    private var cachedResult: ContextualizationResult? = null

    suspend fun fetchContextualization(): ApiResult {
        mutex.withLock {
            // A cached success returns straight from the function, and because withLock is inline
            // the lock is still released.
            cachedResult?.let { return it }

            val result = withContext(Dispatchers.IO) {
                try {
                    val response = FetchContextualizationAction(contextualizationApi)() as ContextualizationResponse
                    ContextualizationResult(response)
                } catch (e: ApiException) {
                    // An ApiException without a message still gets a non-null error text.
                    ApiErrorResult(e.message ?: "API Error")
                } catch (e: Exception) {
                    UnexpectedErrorResult(e)
                }
            }

            // Cache only if fetched successfully
            if (result is ContextualizationResult) {
                cachedResult = result
            }

            return result
        }
    }

    fun clear() {
        // This reset does not take the mutex, and the next fetchContextualization call fetches
        // again.
        cachedResult = null
    }
}
