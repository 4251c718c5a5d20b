package com.gallerex.sdk.common

import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse

/** Outcome of the contextualization fetch (ContextualizationRepository). */
sealed interface ApiResult

data class ContextualizationResult(val data: CountryConfigResponse) : ApiResult

/**
 * A backend error with its message; UnexpectedErrorResult keeps the thrown exception instead.
 */
data class ApiErrorResult(val errorMessage: String) : ApiResult

data class UnexpectedErrorResult(val exception: Exception) : ApiResult
