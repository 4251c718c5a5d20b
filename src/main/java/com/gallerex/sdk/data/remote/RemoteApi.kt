package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.data.remote.repository.ResetSessionLambda
import kotlinx.serialization.json.Json

/** Response decoding of the session calls: unknown keys are skipped. */
val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

/**
 * Only another name. Catching ApiException catches RetryableApiException itself.
 */
typealias ApiException = RetryableApiException

interface RemoteApi {
    suspend fun startOrContinue(clientId: String, redirectOnForbidden: ResetSessionLambda): WorkFlowSessionResponse
}
