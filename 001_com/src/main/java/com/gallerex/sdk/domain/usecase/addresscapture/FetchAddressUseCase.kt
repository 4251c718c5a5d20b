/*
 * Fetches the country configuration and turns the repository's result into either a plain response
 * or a thrown ApiException.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.ApiErrorResult
import com.gallerex.sdk.common.ApiException
import com.gallerex.sdk.common.ApiResponseException
import com.gallerex.sdk.common.ContextualizationResult
import com.gallerex.sdk.common.UnexpectedErrorResult
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.data.remote.repository.ContextualizationRepository
import io.ktor.http.HttpStatusCode

internal class FetchAddressUseCase(val repository: ContextualizationRepository) {
    /**
     * An API error is always wrapped with status NotFound, whatever the actual failure was; an
     * unexpected error keeps its original exception as the cause.
     */
    suspend fun fetchAddress(): CountryConfigResponse {
        // This when has no else branch, so it compiles only while these three cases cover every
        // possible result type.
        return when (val result = repository.fetchContextualization()) {
            is ContextualizationResult -> result.data
            is ApiErrorResult -> throw ApiException(
                "API Error: ${result.errorMessage}",
                ApiResponseException(result.errorMessage, HttpStatusCode.NotFound)
            )

            is UnexpectedErrorResult -> throw ApiException(
                "Unexpected error",
                result.exception
            )
        }
    }
}
