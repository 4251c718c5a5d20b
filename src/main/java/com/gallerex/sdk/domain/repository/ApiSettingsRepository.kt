package com.gallerex.sdk.domain.repository

import com.gallerex.sdk.domain.model.ApiSettingsModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The API settings decoded from the host's token (StateFlowRepository). */
interface ApiSettingsRepository {
    /**
     * The flow is mutable, so a value set through it reaches every collector.
     */
    fun getStateFlow(): MutableStateFlow<ApiSettingsModel>
}
