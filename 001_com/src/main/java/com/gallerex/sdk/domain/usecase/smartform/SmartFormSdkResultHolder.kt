package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.domain.repository.SdkResultRepository

/** Holds an [SdkResultRepository] instance. */
class SmartFormSdkResultHolder(
    val sdkResultRepository: SdkResultRepository
)
