/*
 * Sends the given document upload request through the repository's api submit call, suspending
 * until it returns.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest

internal suspend fun submitRequestLambda(
	repository: OtpRepositoryImpl,
	request: DocumentUploadRequest
) {
	repository.api.submit(request)
}
