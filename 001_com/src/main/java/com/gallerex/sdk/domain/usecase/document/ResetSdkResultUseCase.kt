/*
 * Receives an SDK result repository only; it holds no state or methods.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

class ResetSdkResultUseCase(sdkResultRepository: SdkResultRepository)
