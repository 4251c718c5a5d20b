/*
 * Keeps the given SdkResultRepository in a private, read-only property.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultClearUseCase(private val sdkResultRepository: SdkResultRepository)
