/*
 * Binds a SubmitRequest to the holder's api so that run() submits it and returns the response.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.SubmitRequest

class RequestLambda(private val repository: RemoteApiHolder, private val request: SubmitRequest) {
    suspend fun run() = repository.api.submit(request)
}
