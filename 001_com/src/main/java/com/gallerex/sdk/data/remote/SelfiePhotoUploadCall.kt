/*
 * Sends one selfie photo upload as an authorized POST and decodes the reply as
 * UploadSelfiePhotoResponseApiModel. execute builds the request with RequestBuilderFactory and
 * adds headers from AuthHeadersBuilder. It then wraps the caller's request fields together with a
 * client id from the shared authorization service, and runs the statement on the HttpClient held
 * by SelfiePhotoApi.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.BodyTypeSetter
import com.gallerex.sdk.analytics.service.RequestBuilderFactory
import com.gallerex.sdk.data.remote.model.request.UploadSelfiePhotoRequestBodyApiModel
import com.gallerex.sdk.data.remote.model.response.UploadSelfiePhotoResponseApiModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.content.OutgoingContent
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class SelfiePhotoUploadCall(
    private val context: SelfiePhotoApi,
    private val request: UploadSelfiePhotoRequestBodyApiModel,
) {
    @OptIn(ExperimentalStdlibApi::class, io.ktor.util.InternalAPI::class)
    suspend fun execute(): UploadSelfiePhotoResponseApiModel {
        val client = context.httpClient
        val builder: HttpRequestBuilder =
            RequestBuilderFactory.create("https://api.idcheck.example/v1/livePhotos")
        run {
            builder.headers(AuthHeadersBuilder(context.authorizationService))
        }
        run {
            val body = run {
                // The client id is read on each call rather than stored, so the body carries
                // whatever the authorization service returns at send time.
                val clientId = context.authorizationService.clientId()
                AuthorizedUploadSelfiePhotoRequestBodyApiModel(
                    clientId = clientId,
                    request.data,
                    request.performLivenessCheck,
                    request.requestMetadata,
                )
            }
            // Content that is already OutgoingContent is sent as-is with no body type. Anything
            // else has its full Kotlin type recorded through BodyTypeSetter, so the client knows
            // how to serialize it.
            if ((body as Any) is OutgoingContent) {
                builder.body = body
                builder.bodyType = null
            } else {
                val type = typeOf<AuthorizedUploadSelfiePhotoRequestBodyApiModel>()
                builder.body = body
                BodyTypeSetter.set(
                    AuthorizedUploadSelfiePhotoRequestBodyApiModel::class.java,
                    type.javaType,
                    type,
                    builder,
                )
            }
        }
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, client).execute()
        // body() decodes the response into this function's declared return type.
        return response.body()
    }
}
