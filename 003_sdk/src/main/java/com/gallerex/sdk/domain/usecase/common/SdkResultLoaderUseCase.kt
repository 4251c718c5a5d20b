/*
 * Keeps the given SdkResultRepository in a private, read-only property.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultLoaderUseCase(private val sdkResultRepository: SdkResultRepository)
