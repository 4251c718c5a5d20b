/*
 * Sends a session context request as a POST, reads the response body as text and decodes it into
 * SessionContextResponseDto with the shared JSON configuration. Every failure is logged according
 * to its kind and then rethrown unchanged, so callers see the original exception.
 */
package com.gallerex.sdk.data

import com.gallerex.sdk.data.remote.ApiJsonProvider
import com.gallerex.sdk.data.remote.model.request.SessionContextRequest
import com.gallerex.sdk.data.remote.model.response.SessionContextResponseDto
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
 * POSTs [body] to [path] and decodes the session context response.
 */
suspend fun ApiClient.postSessionContext(
    path: String,
    body: SessionContextRequest
): SessionContextResponseDto {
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
        // A malformed or mismatched body throws here and reaches the generic catch below, where it
        // is logged and rethrown.
        json.decodeFromString<SessionContextResponseDto>(text)

    } catch (e: ClientRequestException) {
        // Among 4xx answers only a 403 is logged; a 404, for example, is rethrown with no log
        // line.
        if (e.response.status.value == 403) {
            logger().warn("Received 403 from $path \u2014 redirecting user")
        }
        throw e
    } catch (e: ServerResponseException) {
        logger().error("Server error ${e.response.status}: ${e.message}")
        throw e
    } catch (e: Exception) {
        // This catch must stay last because the Ktor response exceptions are Exception subclasses,
        // and placing it first would bypass the specific handling above.
        logger().error("Unexpected error during API request to $path: ${e.message}", e)
        throw e
    }
}
