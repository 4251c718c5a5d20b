/*
 * Sends a list of items, wrapped with request metadata, to a path under the items base URL and
 * returns nothing. It builds the URL, adds auth headers through HttpRequestUtils, attaches a typed
 * body and executes, the same order as the create-video call.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import io.ktor.util.InternalAPI
import kotlin.reflect.javaType

internal class SubmitItemsCall(
    private val context: RemoteClientConfig,
    private val path: String,
    private val items: ArrayList<Any>,
    private val request: RequestMetadata,
) {
    @OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
    suspend operator fun invoke() {
        val client = context.httpClient
        // For example, path "photos" gives "<base>/photos". A path that starts with a slash would
        // produce a double slash.
        val url = "${EncodedStrings.itemsBaseUrl()}/$path"
        val builder = com.gallerex.sdk.analytics.service.HttpRequestFactory.createUrl(url)
        com.gallerex.sdk.data.util.HttpRequestUtils
            .addAuthHeaders(builder, context.authorizationService)
        val body = SubmitItemsRequestBody(items, request)
        // Non-OutgoingContent bodies need their type recorded for serialization.
        if ((body as Any) is io.ktor.http.content.OutgoingContent) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val __type = kotlin.reflect.typeOf<SubmitItemsRequestBody>()
            val __javaType = __type.javaType
            com.gallerex.sdk.analytics.service.BodyTypeConfigurer.configure(
                SubmitItemsRequestBody::class.java,
                __javaType,
                __type,
                builder,
            )
        }
        val statement =
            com.gallerex.sdk.analytics.service.HttpStatementFactory
                .create(io.ktor.http.HttpMethod.Companion, builder, builder, client)
        // The response is neither read nor returned.
        statement.execute()
    }
}
