/*
 * Sends authenticated POST requests for session steps and for the token exchange, then decodes
 * each JSON reply into a response model. Both methods build an HttpRequestBuilder by hand, add
 * auth headers from the shared LocalSessionStore, run it through the injected HttpClient, read the
 * reply as text and decode it with JsonProvider's Json. Every failure is logged by kind and then
 * rethrown unchanged, so callers decide what to do. workflowSessionPost also uses the internal
 * client, store and logger.
 */
package com.gallerex.sdk.data

import com.gallerex.sdk.data.local.LocalSessionStore
import com.gallerex.sdk.data.remote.JsonProvider
import com.gallerex.sdk.data.remote.RemoteContext
import com.gallerex.sdk.data.remote.model.request.SessionStepModel
import com.gallerex.sdk.data.remote.model.request.TokenRequest
import com.gallerex.sdk.data.remote.model.response.SessionContextResponseDto
import com.gallerex.sdk.data.remote.model.response.Task
import com.gallerex.sdk.data.remote.quoteString
import com.gallerex.sdk.data.remote.quoteValue
import com.gallerex.sdk.data.util.addAuthHeaders
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RemoteApiService(
    internal val httpClient: HttpClient,
    internal val authorizationService: LocalSessionStore
) : RemoteContext {

    internal val logger: Logger = LoggerFactory.getLogger(RemoteApiService::class.java)

    @OptIn(InternalAPI::class)
    override suspend fun postOptional(
        url: String,
        request: SessionStepModel?
    ): Task {
        // The URL goes through quoteString first, and this changed value is both the request
        // target and the URL printed in error logs.
        val fullURL = url.quoteString()

        // The whole request, decoding included, runs on Dispatchers.IO, and the value of the try
        // block is what the method returns.
        return withContext(Dispatchers.IO) {
            try {
                val call = HttpStatement(HttpRequestBuilder().apply {
                    url(fullURL)
                    addAuthHeaders(authorizationService)

                    // Binding the request as Any? lets the when test runtime types. Null becomes
                    // NullBody, so a POST with no body is sent. OutgoingContent is sent as is,
                    // with no type info. Any other object is tagged with typeInfo<Any>() so the
                    // client's content transformation can serialize it.
                    when (val content: Any? = request) {
                        null -> {
                            body = NullBody
                            bodyType = typeInfo<Any>()
                        }

                        is OutgoingContent -> {
                            body = content
                            bodyType = null
                        }

                        else -> {
                            body = content
                            bodyType = typeInfo<Any>()
                        }
                    }

                    method = HttpMethod.Post
                }, httpClient)

                // JsonProvider's Json decodes the text with Task.serializer(), not the client. A
                // malformed body throws, and the generic catch below logs it.
                val body = call.execute().bodyAsText()
                JsonProvider.getJson().decodeFromString(Task.serializer(), body)
            } catch (e: ClientRequestException) {
                // A 403 is only logged here. No callback runs, and the exception is still
                // rethrown.
                if (e.response.status.value == 403) {
                    logger.warn("Received 403 from $fullURL — redirecting user")
                }
                throw e
            } catch (e: ServerResponseException) {
                logger.error("Server error ${e.response.status}: ${e.message}")
                throw e
            } catch (e: Exception) {
                // This catch must stay last because it also matches the two response exceptions
                // above, and placing it earlier would skip their own logging.
                logger.error(
                    "Unexpected error during API request to $fullURL: ${e.message}",
                    e
                )
                throw e
            }
        }
    }

    @OptIn(InternalAPI::class)
    override suspend fun postWithToken(url: String): SessionContextResponseDto {
        val fuLLUrl = url.quoteValue()
        // The session id is read before the dispatcher switch and becomes the TokenRequest sent as
        // the POST body.
        val data: TokenRequest = TokenRequest(authorizationService.getSessionId())

        return withContext(Dispatchers.IO) {
            try {
                val call = HttpStatement(HttpRequestBuilder().apply {
                    url(fuLLUrl)
                    addAuthHeaders(authorizationService)
                    // The cast to Any lets the OutgoingContent check compile, and postOptional's
                    // rule then chooses between raw content and type-tagged serialization.
                    if ((data as Any) is OutgoingContent) {
                        body = data
                        bodyType = null
                    } else {
                        body = data
                        bodyType = typeInfo<Any>()
                    }
                    method = HttpMethod.Post
                }, httpClient)

                val body = call.execute().bodyAsText()
                JsonProvider.getJson().decodeFromString(SessionContextResponseDto.serializer(), body)
            } catch (e: ClientRequestException) {
                if (e.response.status.value == 403) {
                    logger.warn("Received 403 from $fuLLUrl — redirecting user")
                }
                throw e
            } catch (e: ServerResponseException) {
                logger.error("Server error ${e.response.status}: ${e.message}")
                throw e
            } catch (e: Exception) {
                logger.error(
                    "Unexpected error during API request to $fuLLUrl: ${e.message}",
                    e
                )
                throw e
            }
        }
    }
}
