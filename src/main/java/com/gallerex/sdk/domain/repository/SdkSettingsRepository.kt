package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.domain.model.SdkSettingModel
import kotlinx.coroutines.flow.StateFlow

/** The settings the host gave the SDK builder. */
interface SdkSettingsRepository {
    /**
     * A StateFlow, so a new collector gets the current settings at once and then each change.
     */
    val settings: StateFlow<SdkSettingModel>
    fun saveSdkSettings(sdkSettings: SdkSettingModel)
}
