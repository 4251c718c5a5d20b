/*
 * Accepts an SdkResultRepository at construction; the class declares no body or members.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultRepositoryChecker(
    sdkResultRepository: SdkResultRepository
)
