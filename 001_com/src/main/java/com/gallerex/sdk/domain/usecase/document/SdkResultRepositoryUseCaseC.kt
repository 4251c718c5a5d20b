/*
 * Wraps an SdkResultRepository in a public read-only property, with no further members.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultRepositoryUseCaseC(
    val sdkResultRepository: SdkResultRepository
)
