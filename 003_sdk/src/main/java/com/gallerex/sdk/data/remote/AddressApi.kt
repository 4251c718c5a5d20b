/*
 * Sends address requests to the remote service. It resolves an autocomplete address and creates an
 * address, both as authorized POSTs whose network call runs on Dispatchers.IO. Each reply is
 * decoded into its own response model. Creating an address first maps the caller's request into an
 * authorized model with an added type field.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.LocalSessionStore
import com.gallerex.sdk.data.remote.model.request.CreateAddressRequest
import com.gallerex.sdk.data.remote.model.request.TransformAutocompleteAddressRequestModel
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.data.remote.model.response.TransformAutocompleteAddressResponseModel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddressApi(
    private val httpClient: HttpClient,
    private val authorizationService: LocalSessionStore,
) {

    /**
     * The autocomplete request is sent as is. Only the network call runs inside withContext, so
     * body() decoding runs after it returns, on the caller's dispatcher.
     */
    suspend fun transformAutocompleteAddress(request: TransformAutocompleteAddressRequestModel) =
        withContext(Dispatchers.IO) {
            httpClient.authorizedPostRequest(authorizationService, request)
        }.body<TransformAutocompleteAddressResponseModel>()

    suspend fun createAddress(request: CreateAddressRequest) =
        withContext(Dispatchers.IO) {
        httpClient.authorizedPostRequest(authorizationService, request.mapToRequest(ADDRESS_ENDPOINT))
    }.body<CreateAddressResponseModel>()

    /**
     * Copies each address field one to one and adds type, which createAddress always fills with
     * ADDRESS_ENDPOINT.
     */
    private fun CreateAddressRequest.mapToRequest(type: String) =
        AuthorizedCreateAddressRequestModel(
            type = type,
            propertyNumber = propertyNumber,
            buildingName = buildingName,
            line = line,
            city = city,
            state = state,
            postalCode = postalCode,
            country = country,
            fromDate = fromDate,
            toDate = toDate,
        )
}
