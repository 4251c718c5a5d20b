/*
 * Exposes the given result repository as a public read-only property and nothing more.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class SdkResultUseCase (
    val sdkResultRepository: SdkResultRepository,
)
