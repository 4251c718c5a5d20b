/*
 * Implements the address repository by passing each call to the address API, two of them through
 * small invoker classes that read the internal addressApi field; uploadAddress also records the
 * new address id.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.AddressApi
import com.gallerex.sdk.data.remote.model.request.AddressCaptureRequest
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.domain.repository.AddressRepository

class AddressRepositoryImpl(
    internal val addressApi: AddressApi,
) : AddressRepository {
    override suspend fun uploadAddress(request: AddressUploadRequest) = SessionTokenLambda(this, request)()
    override suspend fun createAddress(addressId: String, request: AddressUploadRequest) = ApiCallLambda(this, addressId, request)()
    override suspend fun transformAutocompleteAddress(request: AddressCaptureRequest) = addressApi.autocompleteAddress(request)
}
