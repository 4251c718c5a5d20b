package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.AadhaarOtpApi
import com.gallerex.sdk.domain.repository.EidPort

/**
 * Adds no members; it exposes eidApi for the lambdas that take it.
 */
class EidRepository(
    val eidApi: AadhaarOtpApi,
) : EidPort
