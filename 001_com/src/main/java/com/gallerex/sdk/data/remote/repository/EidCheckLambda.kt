/*
 * Forwards a DocumentUploadRequest to the repository's otpApi.sendEmailOtpRequest and returns
 * Unit, discarding whatever that call returns.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest

internal class EidCheckLambda(
    private val repository: OtpRepositoryImpl,
    private val request: DocumentUploadRequest,
) {
    suspend fun invoke() {
        repository.otpApi.sendEmailOtpRequest(request)
    }
}
