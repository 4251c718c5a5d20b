/*
 * Sends request models as POST bodies through a Ktor HttpClient, with headers built from the
 * LocalSessionStore. Before sending, every method replaces the model's clientId with the store's
 * session id. Three methods hand the response to body() and return nothing. The retry variant
 * checks the status itself and turns any non-success response into a RateLimitException.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.LocalSessionStore
import com.gallerex.sdk.data.remote.model.request.DeleteRequest
import com.gallerex.sdk.data.remote.model.request.TaskRequest
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess

internal class ComplianceApi(
  private val httpClient: HttpClient,
  private val authorizationService: LocalSessionStore,
) {
  /**
   * The result type is Unit, so no response content reaches the caller. This request leaves the
   * client's own expectSuccess handling unchanged.
   */
  suspend fun uploadSelfiePhoto(model: DeleteRequest) {
    return httpClient.post(EncodedStrings.uploadSelfiePhotoUrl) {
      headers(AuthHeadersBuilder(authorizationService))
      // Sending a copy leaves the caller's model unchanged, and any clientId the caller set is not
      // sent.
      setBody(model.copy(clientId = authorizationService.getSessionId()))
    }.body()
  }

  suspend fun requestAccessToken(model: TaskRequest) {
    return httpClient.post(EncodedStrings.requestAccessTokenUrl) {
      headers(AuthHeadersBuilder(authorizationService))
      setBody(model.copy(clientId = authorizationService.getSessionId()))
    }.body()
  }

  suspend fun uploadSelfiePhotoWithRetryAfter(model: DeleteRequest) {
    val response = httpClient.post(EncodedStrings.uploadSelfiePhotoWithRetryAfterUrl) {
      headers(AuthHeadersBuilder(authorizationService))
      setBody(model.copy(clientId = authorizationService.getSessionId()))
      // Turning expectSuccess off stops Ktor from throwing on a non-2xx status, so the status
      // check below sees every response.
      expectSuccess = false
    }
    // isSuccess covers statuses 200 to 299, and this method returns without reading the body for
    // them.
    if (response.status.isSuccess()) return
    // Any non-success response is thrown with its body text and the parsed
    // Retry-After value; an absent header gives null.
    val retryAfterDuration = response.headers["Retry-After"]
      ?.let { RetryAfterParser.parse(it) }
    throw RateLimitException(
      responseBody = response.bodyAsText(),
      retryAfterDuration = retryAfterDuration,
    )
  }

  /**
   * Builds its request the same way as requestAccessToken, but posts to the refresh URL.
   */
  suspend fun refreshAccessToken(model: TaskRequest) {
    return httpClient.post(EncodedStrings.refreshAccessTokenUrl) {
      headers(AuthHeadersBuilder(authorizationService))
      setBody(model.copy(clientId = authorizationService.getSessionId()))
    }.body()
  }
}
