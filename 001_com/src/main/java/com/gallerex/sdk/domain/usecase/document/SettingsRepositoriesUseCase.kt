/*
 * Bundles an ApiSettingsRepository and an SdkSettingsRepository as two public read-only
 * properties, so one object carries both settings sources.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class SettingsRepositoriesUseCase(
    val apiSettingsRepository: ApiSettingsRepository,
    val sdkSettingsRepository: SdkSettingsRepository
)
