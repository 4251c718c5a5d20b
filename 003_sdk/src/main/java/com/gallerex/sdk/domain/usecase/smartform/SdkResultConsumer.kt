/*
 * Takes an SdkResultRepository at construction without keeping it as a property.
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultConsumer(
    sdkResultRepository: SdkResultRepository
)
