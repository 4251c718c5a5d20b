/*
 * Posts an authentication request to the link-gateway endpoint and decodes the reply as a URL
 * response model, with headers built from the data source's authorization service.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.EidAuthRequest
import com.gallerex.sdk.data.remote.model.response.EIDFTNUrlResponseModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod

class LinkGatewayCall(
    private val dataSource: AadhaarOtpApi,
    private val request: EidAuthRequest
) {
    suspend fun execute(): EIDFTNUrlResponseModel {
       return dataSource.httpClient.request("https://eid-gateway.example/prod/v1/link-gateway") {
            headers(AuthHeadersBuilder(dataSource.authorizationService))
            setBody(request)
            // The method must be set to Post here, because a Ktor request builder defaults to GET.
            method = HttpMethod.Post
        }.body<EIDFTNUrlResponseModel>()
    }
}
