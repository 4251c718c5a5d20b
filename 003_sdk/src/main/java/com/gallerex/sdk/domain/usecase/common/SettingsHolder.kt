/*
 * Keeps an API settings repository and an SDK settings repository as private fields, with no
 * methods.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class SettingsHolder(
    private val apiSettingsRepository: ApiSettingsRepository,
    private val sdkSettingsRepository: SdkSettingsRepository,
)
