/*
 * Holds an SdkResultRepository for callers and declares no operations itself.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultUseCase(
    val sdkResultRepository: SdkResultRepository
) {

}
