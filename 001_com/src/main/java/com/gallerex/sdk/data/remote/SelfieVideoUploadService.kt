/*
 * Sends a create-video POST and decodes the reply as CreateVideoResponseApiModel. The body is a
 * CreateVideoRequestApiModel built from the caller's ScanRequest and the client id from
 * SelfieVideoApi's authorization service; language keeps its default. Headers come from
 * AuthHeadersBuilder, and the body type is registered through BodyTypeSetter before the statement
 * runs on the shared HttpClient.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.BodyTypeSetter
import com.gallerex.sdk.analytics.service.RequestBuilderFactory
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.model.response.CreateVideoResponseApiModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class SelfieVideoUploadService(
    private val context: SelfieVideoApi,
    private val request: ScanRequest
) {
    @OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
    suspend fun createVideo(): CreateVideoResponseApiModel {
        val client = context.httpClient
        val builder: HttpRequestBuilder =
            RequestBuilderFactory.create("https://api.idcheck.example/v1/liveVideos")
        run {
            builder.headers(AuthHeadersBuilder(context.authorizationService))
        }
        run {
            val body = run {
                CreateVideoRequestApiModel(
                    clientId = context.authorizationService.clientId(),
                    metadata = request,
                )
            }
            // Only OutgoingContent is sent without a body type. The data class built above takes
            // the other branch, where typeOf keeps the full type for BodyTypeSetter.
            if ((body as Any) is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                val type = typeOf<CreateVideoRequestApiModel>()
                builder.body = body
                BodyTypeSetter.set(CreateVideoRequestApiModel::class.java, type.javaType, type, builder)
            }
        }
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        return response.body()
    }
}
