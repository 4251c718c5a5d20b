/*
 * Use case constructed from an SdkResultRepository; its class body is empty.
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SmartFormSdkResultUseCase(
    sdkResultRepository: SdkResultRepository
)
