package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

/**
 * Holds the SDK settings repository; it has no methods of its own.
 */
class SdkSettingsUseCase3(val sdkSettingsRepository: SdkSettingsRepository)
