/*
 * Sends a workflow session request as a POST and decodes the text body into
 * WorkFlowSessionResponse with the shared JSON configuration. It follows the same steps as
 * postSessionContext, except that a 403 also runs the caller's onForbidden callback. Every failure
 * is logged and then rethrown unchanged.
 */
package com.gallerex.sdk.data

import com.gallerex.sdk.data.remote.ApiJsonProvider
import com.gallerex.sdk.data.remote.model.request.SessionRequest
import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.data.util.RequestConfigurer
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod

/**
 * POSTs [body] to [path] and decodes the workflow session response.
 *
 * @param path         URL to POST to
 * @param onForbidden  Invoked when the server answers with a 403
 * @param body         The request body model
 */
suspend fun ApiClient.postWorkflowSession(
    path: String,
    onForbidden: () -> Unit,
    body: SessionRequest
): WorkFlowSessionResponse {
    return try {
        val client = httpClient()
        val builder = HttpRequestBuilder().apply {
            url(path)
            RequestConfigurer.configure(this, authToken())
            setBody<Any>(body)
            method = HttpMethod.Post
        }

        val statement = HttpStatement(builder, client)
        val httpResponse = statement.execute()
        val text = httpResponse.bodyAsText()

        val json = ApiJsonProvider.json()
        // Decoding errors land in the generic catch below.
        json.decodeFromString<WorkFlowSessionResponse>(text)

    } catch (e: ClientRequestException) {
        if (e.response.status.value == 403) {
            logger().warn("Received 403 from $path \u2014 redirecting user")
            // The callback runs before the exception propagates, so the caller gets both the
            // callback and the thrown exception. If onForbidden itself throws, that exception
            // replaces the 403 one.
            onForbidden()
        }
        throw e
    } catch (e: ServerResponseException) {
        // Server (5xx) failures are logged with their status and message but without a stack
        // trace, unlike the generic case below.
        logger().error("Server error ${e.response.status}: ${e.message}")
        throw e
    } catch (e: Exception) {
        logger().error("Unexpected error during API request to $path: ${e.message}", e)
        throw e
    }
}
