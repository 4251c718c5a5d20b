package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.request.DeviceInfo
import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class DeviceIntelligenceUseCase(
    private val sdkResultRepository: SdkResultRepository,
) {

    /**
     * Store the device intelligence data [deviceIntelligence] in the repository.
     *
     * @param deviceIntelligence device intelligence data
     */
    fun saveDeviceIntelligence(deviceIntelligence: DeviceInfo) {
        (sdkResultRepository as DocumentSessionRepository).submitRequest = deviceIntelligence
    }
}
