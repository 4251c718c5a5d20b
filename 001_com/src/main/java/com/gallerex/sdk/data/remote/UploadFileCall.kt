/*
 * PUTs a local video file as multipart form data to an upload URL supplied by the caller, using
 * SelfieVideoApi's HttpClient. VideoFormPart builds the form part from the file's path, and the
 * raw HttpResponse is returned without decoding.
 */
package com.gallerex.sdk.data.remote

import android.net.Uri
import com.gallerex.sdk.analytics.service.RequestBuilderFactory
import io.ktor.client.HttpClient
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class UploadFileCall(
    private val uploadUrl: Uri,
    private val fileUri: Uri,
    private val context: SelfieVideoApi,
) {
    @OptIn(io.ktor.util.InternalAPI::class)
    suspend fun execute(): HttpResponse {
        val urlString = this.uploadUrl.toString()
        // fileUri must have a path; a Uri without one throws here, before any request is built.
        val videoPath = fileUri.path!!
        val client: HttpClient = context.httpClient
        val builder: HttpRequestBuilder = RequestBuilderFactory.create(
            urlString,
        )
        run {
            builder.body = MultiPartFormDataContent(formData(VideoFormPart(videoPath)))
            // bodyType is cleared because the multipart content is sent as-is rather than
            // serialized.
            builder.bodyType = null
            builder.onUpload {
                    bytesSentTotal,
                    contentLength,
                ->
                // upload progress is not reported
            }
        }
        builder.method = HttpMethod.Put
        return HttpStatement(builder, client).execute()
    }
}
