/*
 * Holds an SdkResultRepository as a public property, with no methods of its own.
 */
package com.gallerex.sdk.domain.usecase.video

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultUseCase (
    val sdkResultRepository: SdkResultRepository
)
