/*
 * Sends an eID authentication request through a LinkGatewayCall built on the repository's eidApi.
 * The call runs on the IO dispatcher, and its result is returned to the caller.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.LinkGatewayCall
import com.gallerex.sdk.data.remote.model.request.EidAuthRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocumentSubmitLambda(
    private val repository: EidRepository,
    private val request: EidAuthRequest,
) {
    suspend fun invoke() = withContext(Dispatchers.IO) {
        LinkGatewayCall(
            dataSource = repository.eidApi,
            request = request,
        ).execute()
    }
}
