/*
 * Holds an SdkResultRepository and declares no other members.
 */
package com.gallerex.sdk.domain.usecase.selfie

import com.gallerex.sdk.domain.repository.SdkResultRepository

class GetSelfieResultPreviewBitmapUseCase(private val sdkResultRepository: SdkResultRepository) {}
