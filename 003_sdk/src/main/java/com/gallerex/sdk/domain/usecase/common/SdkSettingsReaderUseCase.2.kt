package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

/**
 * Holds the settings repository for reading; no members act on it yet.
 */
class SdkSettingsReaderUseCase(
    val sdkSettingsRepository: SdkSettingsRepository
) {

}
