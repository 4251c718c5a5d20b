/*
 * Holds the SDK result repository; no other members are declared.
 */
package com.gallerex.sdk.domain.usecase.selfie

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SelfieFaceUseCase(val sdkResultRepository: SdkResultRepository)
