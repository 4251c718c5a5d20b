/*
 * Builds the single "video" part of UploadFileCall's multipart body. invoke reads the whole file
 * at videoPath into memory and appends it with a video/mp4 content type.
 */
package com.gallerex.sdk.data.remote

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.io.File

internal class VideoFormPart(
    private val videoPath: String
) : (FormBuilder) -> Unit {

    override fun invoke(formBuilder: FormBuilder) {
        val file = File(videoPath)
        val videoBytes = file.readBytes()
        val headers = HeadersBuilder().apply {
            append(HttpHeaders.ContentType, "video/mp4")
        }.build()
        formBuilder.append("video", videoBytes, headers)
    }

}
