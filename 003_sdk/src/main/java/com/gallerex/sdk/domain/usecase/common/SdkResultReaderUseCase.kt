/*
 * Module-internal; keeps its SdkResultRepository in a private, read-only property.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class SdkResultReaderUseCase(private val sdkResultRepository: SdkResultRepository)
