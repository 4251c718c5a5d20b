/*
 * Module-internal; keeps its SdkSettingsRepository in a private, read-only property.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

internal class SdkSettingsReaderUseCase(private val sdkSettingsRepository: SdkSettingsRepository)
