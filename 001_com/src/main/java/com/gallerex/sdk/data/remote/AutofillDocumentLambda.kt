/*
 * Sends a document autofill request to the remote API as an authenticated POST and decodes the
 * reply into DocumentAutofillResponseDto.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.DocumentAutofillRequest
import com.gallerex.sdk.data.remote.model.response.DocumentAutofillResponseDto
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal suspend fun EidRemoteSource.autofillDocument(request: DocumentAutofillRequest): DocumentAutofillResponseDto {
    return httpClient.post("https://api.service.example/v1/autofill") {
        // Headers come from the source's authorizationService before the body is attached.
        setAuthHeaders(authorizationService)
        setBody(request)
    }.body<DocumentAutofillResponseDto>()
}
