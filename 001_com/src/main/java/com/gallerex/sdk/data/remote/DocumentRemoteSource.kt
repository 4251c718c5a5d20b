/*
 * Fetches the supported-documents list through an authenticated GET and decodes it into
 * SupportedDocumentsApiModelContainer.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService
import com.gallerex.sdk.data.remote.model.response.SupportedDocumentsApiModelContainer
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocumentRemoteSource(
  private val httpClient: HttpClient,
  private val authorizationService: AuthorizationService
) {

  suspend fun fetchSupportedDocuments(): SupportedDocumentsApiModelContainer {
    // Only the GET runs inside withContext(Dispatchers.IO); the body() decoding chained after the
    // block runs back in the caller's coroutine context.
    return withContext(Dispatchers.IO) {
      httpClient.get("https://api.verify.example/v1/static/supportedDocuments") {
        setAuthHeaders(authorizationService)
      }
    }.body()
  }
}
