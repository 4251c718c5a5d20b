/*
 * Posts an autocomplete-address transform request with auth headers and returns the raw response.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.TransformAutocompleteAddressRequestModel
import com.gallerex.sdk.data.util.addAuthHeaders
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal suspend fun AddressApi.executeTransformAutocompleteAddress(body: TransformAutocompleteAddressRequestModel): HttpResponse {
    val url = EndPoint.BUILD_TRANSFORM_AUTOCOMPLETE_ADDRESS
    val requestBuilder = HttpRequestBuilder().apply {
        // this.url calls the builder's url function, while the bare url argument is the local
        // endpoint string, which shadows the builder's url property.
        this.url(url)
        addAuthHeaders(authorizationService)
        // Unlike the create-address calls, the body is sent as given, with no mapRequest step and
        // no session id added.
        setBody(body)
        method = HttpMethod.Post
    }

    return HttpStatement(requestBuilder, client).execute()
}
