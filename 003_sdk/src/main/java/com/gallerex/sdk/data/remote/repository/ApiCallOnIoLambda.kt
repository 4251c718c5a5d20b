/*
 * Wraps one address-creation call, with its key and request, so a caller can invoke it as a
 * suspending function.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.CreateAddressRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiCallOnIoLambda(
    private val repository: RemoteDataSource,
    private val key: String,
    private val request: CreateAddressRequest
) {
    /**
     * withContext runs the call on Dispatchers.IO and resumes the caller with the call's result.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        repository.addressApi.createAddress(key, request);
    }
}
