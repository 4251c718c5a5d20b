/*
 * A callable that sends a fixed submit request through the eID API on the IO dispatcher.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.EidSubmitRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EidSubmitLambda(
    private val eidRepository: EidRepository,
    private val request: EidSubmitRequest
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) { eidRepository.eidApi.submit(request) }
}
