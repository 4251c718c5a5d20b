package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository

/**
 * Groups the API and SDK settings repositories so they are passed together.
 */
class SettingsRepositoriesHolder(
    val apiSettingsRepository: ApiSettingsRepository,
    val sdkSettingsRepository: SdkSettingsRepository,
)
