/*
 * A callable that uploads a fixed request through the eID API and runs on the caller's dispatcher.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.EidUploadRequest

class EidUploadLambda(
    private val eidRepository: EidRepository,
    private val request: EidUploadRequest
) {
    suspend operator fun invoke() = eidRepository.eidApi.upload(request)
}
