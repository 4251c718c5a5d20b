/*
 * Binds a CustomerRequest to the holder's api. run() executes ApiCallLambda with both on the IO
 * dispatcher and returns its result typed as Any.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.ApiCallLambda
import com.gallerex.sdk.data.remote.model.request.CustomerRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IoDispatchLambda(private val repository: RemoteApiHolder, private val request: CustomerRequest) {
    suspend fun run(): Any {
        val api = repository.api
        return withContext(Dispatchers.IO, ApiCallLambda(api, request))
    }
}
