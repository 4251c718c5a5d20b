/*
 * Suspends until otpApi.sendOtp returns for the given request, without catching exceptions, so any
 * failure reaches the calling flow.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.data.remote.model.request.OtpRequest

internal suspend fun sendOtpCall(
    threadFlow: OtpRepositoryImpl,
    request: OtpRequest
) {
    return threadFlow.otpApi.sendOtp(
        otpRequest = request
    )
}
