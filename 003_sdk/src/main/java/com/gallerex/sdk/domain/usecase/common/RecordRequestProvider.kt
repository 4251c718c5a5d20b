/*
 * Returns the pending remote RecordRequest held by the result repository, which must be a
 * ResultRepositoryImpl.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.data.remote.model.request.RecordRequest
import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class RecordRequestProvider(
    private val sdkResultRepository: SdkResultRepository,
) {
    /**
     * The cast throws ClassCastException for any other SdkResultRepository implementation.
     */
    fun getRequest(): RecordRequest? = (sdkResultRepository as ResultRepositoryImpl).remoteRequest
}
