package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Wraps the SDK result repository so it is passed as one dependency.
 */
class SdkResultRepositoryHolder(val sdkResultRepository: SdkResultRepository)
