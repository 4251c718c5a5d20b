/*
 * Posts a WorkflowSessionRequest with RemoteApiService's client, auth store and logger, then
 * decodes the reply into a WorkFlowSessionResponse. Unlike the service's methods, it uses the URL
 * unchanged and does not switch dispatchers, so it runs on the caller's coroutine context. A 403
 * triggers the onForbidden callback before the exception is rethrown.
 */
package com.gallerex.sdk.data

import com.gallerex.sdk.data.remote.JsonProvider
import com.gallerex.sdk.data.remote.model.request.WorkflowSessionRequest
import com.gallerex.sdk.data.remote.model.response.WorkFlowSessionResponse
import com.gallerex.sdk.data.util.addAuthHeaders
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

@OptIn(InternalAPI::class)
internal suspend fun workflowSessionPost(service: RemoteApiService,
                                         url: String,
                                         onForbidden: () -> Unit,
                                         body: WorkflowSessionRequest): WorkFlowSessionResponse {
    return try {
        val call = HttpStatement(HttpRequestBuilder().apply {
            url(url)
            addAuthHeaders(service.authorizationService)
            if ((body as Any) is OutgoingContent) {
                // The parameter named body shadows the builder's own property, so that property
                // has to be written as this.body.
                this.body = body
                bodyType = null
            } else {
                this.body = body
                bodyType = typeInfo<Any>()
            }
            method = HttpMethod.Post
        }, service.httpClient)

        val responseBody = call.execute().bodyAsText()
        JsonProvider.getJson().decodeFromString(WorkFlowSessionResponse.Companion.serializer(), responseBody)
    } catch (ex: ClientRequestException) {
        if (ex.response.status.value == 403) {
            service.logger.warn("Received 403 from $url — redirecting user")
            // onForbidden runs before the rethrow, so whatever it starts happens even though the
            // caller still gets the exception.
            onForbidden()
        }
        throw ex
    } catch (ex: ServerResponseException) {
        service.logger.error("Server error ${ex.response.status}: ${ex.message}")
        throw ex
    } catch (ex: Exception) {
        service.logger.error("Unexpected error during API request to $url: ${ex.message}", ex)
        throw ex
    }
}
