/*
 * Holds an SdkResultRepository publicly and defines no behaviour of its own.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class SdkResultStoreUseCase(
    val sdkResultRepository: SdkResultRepository,
)
