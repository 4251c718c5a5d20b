/*
 * Sends a create-video request and decodes the reply into CreateVideoResponseApiModel. The body
 * combines the current session id, a language code taken from the SDK locale, and the caller's
 * metadata. All of these come from the RemoteClientConfig held by the instance.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.data.remote.model.response.CreateVideoResponseApiModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import com.gallerex.sdk.data.util.LocaleUtils
import io.ktor.client.request.headers
import io.ktor.util.InternalAPI
import kotlin.reflect.javaType

internal class CreateVideoCall(
    private val context: RemoteClientConfig,
    private val request: RequestMetadata,
) {
    @OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
    suspend operator fun invoke(): CreateVideoResponseApiModel {
        val client = context.httpClient
        val builder = com.gallerex.sdk.analytics.service.HttpRequestFactory.createUrl(EncodedStrings.createVideoUrl)
        // Auth headers come from the same session store that supplies the session id in the body
        // below.
        builder.headers(AuthHeadersBuilder(context.authorizationService))
        val body =
            CreateVideoRequestBody(
                context.authorizationService.getSessionId(),
                LocaleUtils.getLanguageCode(context.sdkLocaleProvider.getLocale()),
                request,
            )
        // OutgoingContent would be sent as-is with no type info; any other object needs its type
        // recorded so the client's serializer can encode it.
        if ((body as Any) is io.ktor.http.content.OutgoingContent) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            // The full reflective type is captured so the serializer matches
            // CreateVideoRequestBody itself rather than only its runtime class.
            val __type = kotlin.reflect.typeOf<CreateVideoRequestBody>()
            val __javaType = __type.javaType
            com.gallerex.sdk.analytics.service.BodyTypeConfigurer.configure(
                CreateVideoRequestBody::class.java,
                __javaType,
                __type,
                builder,
            )
        }
        val statement =
            com.gallerex.sdk.analytics.service.HttpStatementFactory
                .create(io.ktor.http.HttpMethod.Companion, builder, builder, client)
        // Suspends until the response arrives.
        val response = statement.execute()
        val __call = response.call
        val __type = kotlin.reflect.typeOf<CreateVideoResponseApiModel>()
        // This type info tells the client which deserializer to apply to the response body.
        val __typeInfo = io.ktor.util.reflect.typeInfoImpl(__type.javaType, CreateVideoResponseApiModel::class, __type)
        // If bodyNullable yields null, this cast throws instead of returning null.
        return __call.bodyNullable(__typeInfo) as CreateVideoResponseApiModel
    }
}
