/*
 * Built from a SdkResultRepository; the parameter isn't val, so no property holds it.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultInitUseCase(sdkResultRepository: SdkResultRepository)
