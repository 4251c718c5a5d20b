/*
 * Creates an address through the API and stores its id in BaseViewModel.addressId, a field reached
 * through the class rather than an instance.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.presentation.common.BaseViewModel

class SessionTokenLambda(
    private val repository: AddressRepositoryImpl,
    private val request: AddressUploadRequest,
) {
    suspend operator fun invoke(): CreateAddressResponseModel {
        val addressId = repository.addressApi.createAddress(request)
        // If createAddress throws, this line is skipped and the field keeps its previous value.
        BaseViewModel.addressId = addressId.id
        return addressId
    }
}
