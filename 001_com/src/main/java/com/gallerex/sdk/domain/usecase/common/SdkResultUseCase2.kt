/*
 * Holds an SdkResultRepository as a public property and declares nothing else.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultUseCase2(
    val sdkResultRepository: SdkResultRepository,
)
