/*
 * Uploads a local MP4 file with a PUT to the URL given by sourceUri and returns the raw response.
 * Unlike the other calls, it attaches no auth headers and no body type info, because the file is
 * streamed as LocalFileContent with a fixed video content type.
 */
package com.gallerex.sdk.data.remote

import android.net.Uri
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.InternalAPI

internal class VideoUploadCall(
    private val sourceUri: Uri,
    private val fileUri: Uri,
    private val context: RemoteClientConfig,
) {
    @OptIn(InternalAPI::class)
    suspend operator fun invoke(): HttpResponse {
        val url = sourceUri.toString()
        // An opaque URI has a null path, and requireNotNull turns that into an
        // IllegalArgumentException carrying this message.
        val filePath = requireNotNull(fileUri.path) { "video upload requires a file-backed uri" }

        val client = context.httpClient
        val builder = com.gallerex.sdk.analytics.service.HttpRequestFactory.create(url)
        builder.body = io.ktor.client.content.LocalFileContent(java.io.File(filePath), io.ktor.http.ContentType.Video.MP4)
        // A null bodyType marks the body as ready-made content, so it is not serialized.
        builder.bodyType = null
        builder.method = HttpMethod.Put

        return HttpStatement(builder, client).execute()
    }
}
