/*
 * Implements OtpRepository by holding the OtpApi that the internal call helpers use.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.OtpApi
import com.gallerex.sdk.domain.repository.OtpRepository

class OtpRepositoryImpl(
    internal val otpApi: OtpApi,
) : OtpRepository
