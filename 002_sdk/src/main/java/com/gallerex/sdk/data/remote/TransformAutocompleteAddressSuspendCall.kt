/*
 * Posts an autocomplete address transform request with auth headers and decodes the typed
 * response. Unlike the address-creation calls, it sends the request model unchanged, with no
 * client id added through `buildRequest`.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.TransformAutocompleteAddressRequestModel
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
import com.gallerex.sdk.data.util.AuthHeadersBuilder
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal class TransformAutocompleteAddressSuspendCall(
    val service: RemoteContext,
    val request: TransformAutocompleteAddressRequestModel
) {
    suspend operator fun invoke(): TransformAutocompleteAddressResponseModel {
        val client = service.getHttpClient()
        return client.post(ApiEndpoints.transformAutocompleteAddressUrl) {
            // The headers come from `AuthHeadersBuilder`, the same builder the fixed-endpoint
            // create call uses.
            headers(AuthHeadersBuilder(service.getAuthorizationService()))
            setBody(request)
        }.body<TransformAutocompleteAddressResponseModel>()
    }
}
