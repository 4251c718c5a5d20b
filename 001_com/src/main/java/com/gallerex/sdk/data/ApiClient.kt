/*
 * Posts a session request to a fixed workflow endpoint and decodes the reply as a
 * WorkFlowSessionResponse, running the call on the IO dispatcher. The access token from
 * authorizationService goes into the request body, and the same service also sets the auth
 * headers. A 403 client error calls the caller's reset lambda before the exception is rethrown.
 * Other failures are logged and rethrown unchanged.
 */
package com.gallerex.sdk.data

import com.gallerex.sdk.data.local.AuthorizationService2
import com.gallerex.sdk.data.remote.RemoteApi
import com.gallerex.sdk.data.remote.json
import com.gallerex.sdk.data.remote.model.request.CreateSessionRequest
import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.data.remote.repository.ResetSessionLambda
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.LoggerFactory

class ApiClient(val httpClient: HttpClient, val authorizationService: AuthorizationService2) : RemoteApi {
    /**
     * Internal rather than private, so that the PostRequest extension in this package can log
     * through it.
     */
    internal val logger = LoggerFactory.getLogger(ApiClient::class.java)

    override suspend fun startOrContinue(
        clientId: String,
        redirectOnForbidden: ResetSessionLambda
    ): WorkFlowSessionResponse {
        val url = "https://api.gallerex.com/v1/workflowSessions/startOrContinue"
        // The token is read once, before the dispatcher switch, and is fixed in the body for this
        // attempt.
        val request = CreateSessionRequest(authorizationService.accessToken(), clientId)
        return withContext(Dispatchers.IO) {
            try {
                val responseText = httpClient.post(url) {
                    setAuthHeaders(authorizationService)
                    setBody(request)
                }.bodyAsText()
                // Malformed or mismatched JSON is not a Ktor response exception, so it falls to
                // the generic catch below.
                json.decodeFromString<WorkFlowSessionResponse>(responseText)
            } catch (e: ClientRequestException) {
                // Only 403 triggers the reset lambda; any other 4xx is rethrown without it.
                if (e.response.status.value == 403) {
                    logger.warn("Received 403 from $url — redirecting user")
                    redirectOnForbidden()
                }
                throw e
            } catch (e: ServerResponseException) {
                logger.error("Server error ${e.response.status}: ${e.message}")
                throw e
            } catch (e: Exception) {
                print(e)
                logger.error("Unexpected error during API request to $url: ${e.message}", e)
                throw e
            }
        }
    }

}
