/*
 * Suspends until otpApi.verifyOtp returns for the given request, without catching exceptions, so
 * any failure reaches the calling flow.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.OtpRequest

internal suspend fun verifyOtpCall(
    threadFlow: OtpRepositoryImpl,
    request: OtpRequest
) {
    return threadFlow.otpApi.verifyOtp(
        otpRequest = request
    )
}
