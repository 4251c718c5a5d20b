/*
 * Sends a POST to the address endpoint for the given addressId, with auth headers set from the
 * owner's authorization service, and decodes the reply as CreateAddressResponseModel.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal class ApiCallRequest(
  private val owner: AddressApi,
  private val addressId: String,
  private val request: AddressUploadRequest
) {
  suspend operator fun invoke() = owner.httpClient.post("https://api.verify.example/v1/addresses/$addressId") {
    setAuthHeaders(owner.authorizationService)
    // The body comes from the owner's buildPayload, which receives both the request and a clientId
    // fetched on each invocation.
    setBody(
      owner.buildPayload(
        request = request,
        clientId = owner.authorizationService.clientId()
      )
    )
  }.body<CreateAddressResponseModel>()
}
