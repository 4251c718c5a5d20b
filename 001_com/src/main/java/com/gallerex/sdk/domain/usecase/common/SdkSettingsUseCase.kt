/*
 * Takes an SdkSettingsRepository constructor parameter but keeps no property or member.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

internal class SdkSettingsUseCase(sdkSettingsRepository: SdkSettingsRepository)
