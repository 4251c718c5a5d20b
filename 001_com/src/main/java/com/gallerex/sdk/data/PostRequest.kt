/*
 * Sends an arbitrary body to a caller-given URL and decodes the reply as a Task. It reuses
 * ApiClient's httpClient, authorizationService and logger. Error handling mirrors startOrContinue,
 * except that a 403 is only logged, because no reset lambda is passed in.
 */
package com.gallerex.sdk.data

import com.gallerex.sdk.data.remote.json
import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ApiClient.PostRequest(
    url: String,
    body: Any?
): Task {
    return withContext(Dispatchers.IO) {
        try {
            val responseText = httpClient.post(url) {
                setAuthHeaders(authorizationService)
                setBody(body)
            }.bodyAsText()
            json.decodeFromString<Task>(responseText)
        } catch (e: ClientRequestException) {
            // No redirect happens here. The 403 is logged and then rethrown like any other 4xx.
            if (e.response.status.value == 403) {
                logger.warn("Received 403 from $url — redirecting user")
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
