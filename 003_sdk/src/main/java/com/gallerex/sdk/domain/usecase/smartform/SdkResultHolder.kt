/*
 * Holds an SdkResultRepository as a public read-only property, with no other members.
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultHolder(
    val sdkResultRepository: SdkResultRepository
)
