/*
 * Requests selfie-video instructions on the IO dispatcher and converts the raw response with the
 * repository's mapResponse. That mapping runs on the caller's context after withContext returns.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.SelfieVideoUploadService
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.domain.model.SelfieVideoInstructions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchChallengesLambda(private val repository: SelfieVideoRepositoryImpl, private val request: ScanRequest) {
    suspend operator fun invoke(): SelfieVideoInstructions {
        return repository.mapResponse(withContext(
            Dispatchers.IO) {
            SelfieVideoUploadService(
                repository.selfieVideoApi,
                request
            ).createVideo()
        })
    }
}
