/*
 * Binds a DeleteRequest to the repository so that run() sends it through complianceApi.delete and
 * discards any result.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.DeleteRequest

class DeleteRequestLambda(private val repository: OtpRepositoryImpl, private val request: DeleteRequest) {
    suspend fun run() {
        repository.complianceApi.delete(request)
    }
}
