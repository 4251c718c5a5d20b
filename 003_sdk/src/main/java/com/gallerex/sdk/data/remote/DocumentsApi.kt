/*
 * Fetches the supported documents with an authorized GET run on Dispatchers.IO, then decodes the
 * reply into a SupportedDocumentsApiModelContainer.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.LocalSessionStore
import com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModelContainer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentsApi(
    internal val httpClient: HttpClient,
    internal val authorizationService: LocalSessionStore,
) {
    suspend fun fetchSupportedDocuments() = withContext(Dispatchers.IO) {
        // No body or parameters are sent; the session store is the only input.
        httpClient.authorizedGetRequest(authorizationService)
    }.body<SupportedDocumentsApiModelContainer>()
}
