/*
 * Holds the API and SDK settings repositories; the class declares no other members.
 */
package com.gallerex.sdk.domain.usecase.selfie

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class GetNumberOfSelfieUploadAttempts(
    val apiSettingsRepository: ApiSettingsRepository,
    val sdkSettingsRepository: SdkSettingsRepository
)
