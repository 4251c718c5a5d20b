/*
 * Holds an SdkSettingsRepository privately and declares no members of its own.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

internal class SdkSettingsProvider(private val sdkSettingsRepository: SdkSettingsRepository)
