/*
 * Sends address autocomplete and address creation requests as authenticated POSTs to fixed
 * endpoints, using the injected client and authorization service. Each request is built through
 * RequestBuilderFactory, gets its headers from the authorization service, and is executed on the
 * IO dispatcher. The response body is then deserialized into the method's declared return type.
 * createAddress also wraps its input together with the client id before sending.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.analytics.service.RequestBuilderFactory
import com.gallerex.sdk.data.local.AuthorizationService2
import com.gallerex.sdk.data.remote.model.request.AddressCaptureRequest
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
import com.gallerex.sdk.data.util.attachHeaders
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddressApi(
    internal val httpClient: HttpClient,
    internal val authorizationService: AuthorizationService2
) {
    /**
     * The caller's request object is sent unchanged as the body. Only execute() runs inside
     * withContext(Dispatchers.IO); body() is called on the returned response after leaving that
     * block. The target type of body() is inferred from the function's return type.
     */
    suspend fun autocompleteAddress(request: AddressCaptureRequest): TransformAutocompleteAddressResponseModel =
        withContext(Dispatchers.IO) {
            HttpStatement(
                builder = RequestBuilderFactory.createBuilder("https://api.identity-platform.example/v1/addresses/autocomplete").apply {
                    headers {
                        attachHeaders(authorizationService)
                    }
                    setBody(request)
                    method = HttpMethod.Post
                },
                client = httpClient
            ).execute()
        }.body()

    suspend fun createAddress(request: AddressUploadRequest): CreateAddressResponseModel =
        withContext(Dispatchers.IO) {
            HttpStatement(
                builder = RequestBuilderFactory.createBuilder("https://api.identity-platform.example/v1/addresses").apply {
                    headers {
                        attachHeaders(authorizationService)
                    }
                    // The client id is read from the authorization service on every call, at send
                    // time, rather than being stored in AddressApi.
                    setBody(buildPayload(request, authorizationService.clientId()))
                    method = HttpMethod.Post
                },
                client = httpClient
            ).execute()
        }.body()

    /**
     * Copies each field of the upload request one-to-one into the authorized model and adds only
     * the client id.
     */
    internal fun buildPayload(
        request: AddressUploadRequest,
        clientId: String
    ) = AuthorizedCreateAddressRequestModel(
        clientId = clientId,
        type = request.type,
        propertyNumber = request.propertyNumber,
        buildingName = request.buildingName,
        line = request.line,
        city = request.city,
        state = request.state,
        postalCode = request.postalCode,
        country = request.country,
        metadata = request.metadata
    )
}
