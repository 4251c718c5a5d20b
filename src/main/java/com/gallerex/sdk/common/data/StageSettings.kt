package com.gallerex.sdk.common.data

/**
 * The IfNotSpecified setters receive a global default; by their names, a value the stage set
 * itself takes precedence over it.
 */
internal interface ContainsIsGuidanceEnabledSetting {
    fun setIsGuidanceEnabledIfNotSpecified(isGuidanceEnabledByDefault: Boolean)
}

internal interface ContainsLiveCaptureSetting {
    fun setUseLiveCaptureOnlyIfNotSpecified(isLiveCaptureOnlyByDefault: Boolean)
}

internal interface ContainsIsMLAssistantEnabledSetting {
    fun setUseMLAssistantGlobalSettingIfNotSpecified(isMLAssistantEnabledByDefault: Boolean)
}

internal interface ContainsRetryLimitSetting {
    fun setUseRetryLimitGlobalSettingIfNotSpecified(retryLimit: Int)
}
