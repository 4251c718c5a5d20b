/*
 * A callable that passes a fixed request body to the eID API without switching dispatchers itself.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.EidRequestBody

class EidRequestLambda(
    private val eidRepository: EidRepository,
    private val request: EidRequestBody
) {
    suspend operator fun invoke() = eidRepository.eidApi.request(request)
}
