/*
 * Binds an address id and upload request to the repository's API; invoking it switches to the IO
 * dispatcher and returns the result of an ApiCallRequest built from them.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.ApiCallRequest
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApiCallLambda(
    private val repository: AddressRepositoryImpl,
    private val id: String,
    private val request: AddressUploadRequest,
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        ApiCallRequest(repository.addressApi, id, request).invoke()
    }
}
