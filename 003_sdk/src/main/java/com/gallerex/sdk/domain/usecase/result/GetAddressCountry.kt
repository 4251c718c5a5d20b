package com.gallerex.sdk.domain.usecase.result

import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Holds the result repository and reads from it on every call, with nothing cached here.
 */
class GetAddressCountry(
    val sdkResultRepository: SdkResultRepository
) {
    /**
     * Returns the repository's address country code as the result id.
     */
    fun getResultId(): String? = (sdkResultRepository as ResultRepositoryImpl).country?.ISOCountryCode
}
