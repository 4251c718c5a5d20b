/*
 * Holds one autocomplete request and, when invoked, sends it through the repository's address API
 * on the caller's dispatcher.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.AddressCaptureRequest

class AddressRequestLambda(
    private val repository: AddressRepositoryImpl,
    private val request: AddressCaptureRequest,
) {
    suspend operator fun invoke() = repository.addressApi.autocompleteAddress(request)
}
