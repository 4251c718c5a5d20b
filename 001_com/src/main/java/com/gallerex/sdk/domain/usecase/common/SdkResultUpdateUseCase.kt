package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Wraps the repository privately; invoked, it gives the IP address that setIpAddress stored.
 */
internal class SdkResultUpdateUseCase(
    private val sdkResultRepository: SdkResultRepository,
) {
    /** The device's IP address as the capture confirmation stored it. */
    operator fun invoke(): String? = (sdkResultRepository as com.gallerex.sdk.data.local.repository.DocumentSessionRepository).ipAddress
}
