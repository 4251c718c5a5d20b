/*
 * Fetches meta configuration by posting a newly built context body to the context endpoint, with
 * headers built from the data source's authorization service, and decodes the reply.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.ContextRequestBody
import com.gallerex.sdk.data.remote.model.response.EidMetaConfigResponseModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

internal class RemoteFetchBlock(
    private val dataSource: AadhaarOtpApi
) {
    suspend fun execute(): EidMetaConfigResponseModel {
        return dataSource.httpClient.request(
            urlString = "https://eid-gateway.example/prod/v1/context"
        ) {
            headers(
                AuthHeadersBuilder(dataSource.authorizationService)
            )
            // A new default ContextRequestBody is sent on every call, so this call takes no input
            // from the caller.
            setBody(
                ContextRequestBody()
            )
            method = HttpMethod.Post
        }
            .body<EidMetaConfigResponseModel>()
    }
}
