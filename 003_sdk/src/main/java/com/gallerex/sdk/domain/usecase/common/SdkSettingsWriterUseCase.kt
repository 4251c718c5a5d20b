/*
 * Keeps the given SdkSettingsRepository in a private, read-only property.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class SdkSettingsWriterUseCase(private val sdkSettingsRepository: SdkSettingsRepository)
