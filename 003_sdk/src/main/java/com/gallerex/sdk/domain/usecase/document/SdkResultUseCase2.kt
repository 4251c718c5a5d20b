/*
 * Takes an SdkResultRepository parameter but keeps no property or members.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

internal class SdkResultUseCase2(sdkResultRepository: SdkResultRepository)
