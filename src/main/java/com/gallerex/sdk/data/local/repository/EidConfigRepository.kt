package com.gallerex.sdk.data.local.repository

import com.gallerex.sdk.data.local.model.EidConfig
import com.gallerex.sdk.domain.model.SdkSettingModel
import com.gallerex.sdk.domain.repository.SdkSettingsRepository
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the host's SDK settings, the eID configuration and the low-end device flag. */
class EidConfigRepository : SdkSettingsRepository {
    /**
     * As a StateFlow it keeps only the latest settings, and saving a value equal to the current
     * one emits nothing new.
     */
    override val settings = MutableStateFlow(SdkSettingModel())
    var eidConfig: EidConfig? = null
    private var lowEndDevice = false

    /**
     * False when no config is set. Otherwise true when at least one of the two client ids is
     * non-blank.
     */
    val isEnabled: Boolean
        get() = eidConfig?.let { it.criiptoClientId.isNotBlank() || it.eidEasyClientId.isNotBlank() } == true

    override fun saveSdkSettings(sdkSettings: SdkSettingModel) {
        settings.value = sdkSettings
    }

    fun setConfig(config: EidConfig) {
        eidConfig = config
    }

    fun setLowEndDevice(isLowEndDevice: Boolean) {
        lowEndDevice = isLowEndDevice
    }

    fun isLowEndDevice() = lowEndDevice
}
