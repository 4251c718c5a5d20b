/*
 * Holds an SdkResultRepository in a public property and defines no methods.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class ObserveSdkResultUseCase(
    val sdkResultRepository: SdkResultRepository
)
