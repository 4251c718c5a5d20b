/*
 * Takes an ApiSettingsRepository and an SdkSettingsRepository as plain constructor parameters;
 * neither is kept as a property.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class SettingsRepositoriesChecker(
    apiSettingsRepository: ApiSettingsRepository,
    sdkSettingsRepository: SdkSettingsRepository
)
