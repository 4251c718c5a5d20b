package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Holds the result repository for saving; invoked with an IP address, it stores that address.
 */
class SaveSdkResultUseCase(
    val sdkResultRepository: SdkResultRepository
) {
    /** Stores the device IP address that GlobalUseCases.getIpAddress returns. */
    operator fun invoke(ipAddress: String?) { (sdkResultRepository as com.gallerex.sdk.data.local.repository.DocumentSessionRepository).ipAddress = ipAddress }
}
