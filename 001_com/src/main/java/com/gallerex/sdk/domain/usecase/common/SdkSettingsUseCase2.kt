/*
 * Holds the settings repository privately and declares no members of its own.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

internal class SdkSettingsUseCase2(
    private val sdkSettingsRepository: SdkSettingsRepository,
)
