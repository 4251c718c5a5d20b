/*
 * Wraps an SdkResultRepository and defines no logic of its own.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.domain.repository.SdkResultRepository

class SdkResultHolder(val sdkResultRepository: SdkResultRepository)
