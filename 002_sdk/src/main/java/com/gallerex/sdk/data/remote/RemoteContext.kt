/*
 * Holds the HTTP client and authorization service behind getters. It also turns an address request
 * into an authorized one by putting a client id in front of the copied fields.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.local.AuthorizationService
import com.gallerex.sdk.data.remote.model.request.CreateAddressRequestModel
import io.ktor.client.HttpClient

class RemoteContext(
    private val httpClient: HttpClient,
    private val authorizationService: AuthorizationService,
) {
    fun getHttpClient(): HttpClient {
        return this.httpClient
    }

    fun getAuthorizationService(): AuthorizationService {
        return this.authorizationService
    }

    /**
     * The arguments are positional, so their order must match the parameter order of
     * AuthorizedCreateAddressRequestModel's constructor. Otherwise fields such as city and state
     * could be swapped without any error.
     */
    fun buildRequest(requestModel: CreateAddressRequestModel, clientId: String): AuthorizedCreateAddressRequestModel {
        return AuthorizedCreateAddressRequestModel(
            clientId,
            requestModel.propertyNumber,
            requestModel.buildingName,
            requestModel.line,
            requestModel.city,
            requestModel.state,
            requestModel.postalCode,
            requestModel.country,
            requestModel.fromDate,
            requestModel.toDate
        )
    }
}
