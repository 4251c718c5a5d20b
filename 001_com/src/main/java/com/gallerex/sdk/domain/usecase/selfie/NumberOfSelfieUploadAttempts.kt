/*
 * Reads the liveness check attempt limit from the current API settings state and returns it as an
 * Int.
 */
package com.gallerex.sdk.domain.usecase.selfie

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class NumberOfSelfieUploadAttempts(
    private val apiSettingsRepository: ApiSettingsRepository,
    private val sdkSettingsRepository: SdkSettingsRepository
) {
    /**
     * Returns null when the settings have no attempt count.
     */
    operator fun invoke(): Int? = apiSettingsRepository.getStateFlow().value.identityLivenessCheckAttempts?.toInt()
}

