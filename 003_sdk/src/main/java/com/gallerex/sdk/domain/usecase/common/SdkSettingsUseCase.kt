/*
 * Holds an SdkSettingsRepository reference and declares no behavior of its own.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkSettingsRepository

class SdkSettingsUseCase(
    val sdkSettingsRepository: SdkSettingsRepository
) {

}
