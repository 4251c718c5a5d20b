/*
 * Decides how many proof-of-address upload attempts are allowed.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class GetMaxUploadAttemptsUseCase(
    val apiSettingsRepository: ApiSettingsRepository,
    val sdkSettingsRepository: SdkSettingsRepository
) {
    /**
     * Example: a null SDK value and an API value of 5 give 5, and if both are null the result is
     * 3. Both flows are read at call time.
     */
    fun getMaxUploadAttempts(): Int {
        // Prefer the SDK setting, otherwise use the API setting, else 3
        return (sdkSettingsRepository.settings.value.checkableUploadAttemptsForProofOfAddress
            ?: apiSettingsRepository.getStateFlow().value.documentInflightTestAttempts?.toInt())
            ?: 3
    }
}
