/*
 * Holds an SdkResultRepository privately and defines no operations on it.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultGateway(
    private val sdkResultRepository: SdkResultRepository,
)
