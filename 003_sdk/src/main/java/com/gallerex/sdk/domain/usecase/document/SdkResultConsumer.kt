/*
 * Built from an SdkResultRepository passed as a plain constructor parameter.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultConsumer(sdkResultRepository: SdkResultRepository)
