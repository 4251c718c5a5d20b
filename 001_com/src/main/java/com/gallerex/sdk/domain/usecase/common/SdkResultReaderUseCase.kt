/*
 * Holds the result repository in a private field and declares no members.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultReaderUseCase(
    private val sdkResultRepository: SdkResultRepository,
)
