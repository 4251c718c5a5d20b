/*
 * Holds an SdkResultRepository and declares no other members.
 */
package com.gallerex.sdk.domain.usecase.result

import com.gallerex.sdk.domain.repository.SdkResultRepository

class ResultSaveUseCase(private val sdkResultRepository: SdkResultRepository) {}
