/*
 * Runs a country configuration fetch against the repository's remote API and turns the outcome
 * into a result value instead of letting ordinary errors escape to the caller.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.ApiError
import com.gallerex.sdk.common.ApiException
import com.gallerex.sdk.common.ApiFailure
import com.gallerex.sdk.common.ApiSuccess
import com.gallerex.sdk.data.remote.CountryConfigFetcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCountryConfigJob(
    private val repository: ContextualizationRepository
) {

    /**
     * Wraps the outcome as ApiSuccess, ApiError for ApiException, or ApiFailure for any other
     * exception; only cancellation is thrown.
     */
    suspend fun run(): Any {
        return try {
            val api = repository.getRemoteApi()
            // Only the fetcher call moves to Dispatchers.IO, while getRemoteApi runs on the
            // caller's context.
            val result = withContext(Dispatchers.IO) {
                CountryConfigFetcher(api). invoke()
            }
            ApiSuccess(result)
        } catch (e: CancellationException) {
            // This catch must come before the Exception branch, because CancellationException is
            // an Exception subclass and would otherwise become an ApiFailure.
            throw e
        } catch (e: ApiException) {
            // A null exception message falls back to the fixed text.
            ApiError(e.message ?: "API Error")
        } catch (e: Exception) {
            ApiFailure(e)
        }
    }
}
