/*
 * Reads the pending token by casting the repository to ResultRepositoryImpl, so any other
 * SdkResultRepository implementation makes this call throw ClassCastException.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class SdkResultUseCase(
    private val sdkResultRepository: SdkResultRepository,
) {
    fun getSdkResultValue(): String {
        return (sdkResultRepository as ResultRepositoryImpl).pendingToken
    }
}
