/*
 * Takes a result repository but keeps no reference and declares no members.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultObserverUseCase(
    sdkResultRepository: SdkResultRepository,
)
