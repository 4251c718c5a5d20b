/*
 * Posts an address capture request to the context endpoint with auth headers; the request object
 * is the body, and the raw response is returned without decoding it.
 */
package com.gallerex.sdk.data.remote

import com.gallerex.sdk.data.remote.model.request.AddressCaptureRequest
import com.gallerex.sdk.data.util.setAuthHeaders
import io.ktor.client.request.post
import io.ktor.client.request.setBody

internal class CreateContextLambda(
  private val owner: AddressApi,
  private val request: AddressCaptureRequest
) {
  suspend operator fun invoke() = owner.httpClient.post("https://gateway.verify.example/prod/v1/context") {
    setAuthHeaders(owner.authorizationService)
    setBody(request)
  }
}
