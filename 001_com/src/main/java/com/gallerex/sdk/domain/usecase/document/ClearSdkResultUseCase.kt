/*
 * Only wraps the SDK result repository and declares no methods.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

class ClearSdkResultUseCase(val sdkResultRepository: SdkResultRepository)
