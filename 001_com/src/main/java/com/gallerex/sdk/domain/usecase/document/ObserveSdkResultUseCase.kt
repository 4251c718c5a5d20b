/*
 * Takes an SDK result repository, yet stores nothing and declares nothing.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

class ObserveSdkResultUseCase(sdkResultRepository: SdkResultRepository)
