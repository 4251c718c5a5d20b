/*
 * Creates an address from the request, stores the returned id in a shared BaseViewModel field, and
 * returns the full response.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.CreateAddressRequest
import com.gallerex.sdk.data.remote.model.response.CreateAddressResponseModel
import com.gallerex.sdk.presentation.common.BaseViewModel

class CreateAddressLambda(
    private val repository: RemoteDataSource,
    private val request: CreateAddressRequest
) {
    suspend operator fun invoke(): CreateAddressResponseModel {

        val response = repository.addressApi.createAddress(request)
        BaseViewModel.analytics
        // Code that reads createdAddressId sees this id only after invoke has completed.
        BaseViewModel.createdAddressId = response.id

        return response
    }
}
