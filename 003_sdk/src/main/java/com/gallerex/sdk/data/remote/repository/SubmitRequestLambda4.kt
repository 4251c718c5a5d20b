/*
 * Sends an autocomplete-address transform request through the address API and returns its result
 * to the suspending caller.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.TransformAutocompleteAddressRequestModel

class SubmitRequestLambda4(
    private val repository: RemoteDataSource,
    private val request: TransformAutocompleteAddressRequestModel
) {
    suspend operator fun invoke() = repository.addressApi.transformAutocompleteAddress(request)
}
