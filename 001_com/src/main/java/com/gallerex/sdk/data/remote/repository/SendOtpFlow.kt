/*
 * Wraps the send-OTP call in a cold Flow that emits LoadingState first. It then emits either
 * SuccessResult with the fixed text "Success" or an ErrorResult mapped from the thrown exception.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.OtpRequest
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

internal fun OtpRepositoryImpl.sendOtpFlow(request: OtpRequest) = flow {
    emit(LoadingState())
    try {
        // Only the network call runs on Dispatchers.IO. The emits stay outside withContext because
        // a flow builder must not emit from another context.
        withContext(Dispatchers.IO) {
            sendOtpCall(this@sendOtpFlow, request)
        }
        emit(
            SuccessResult(
                data = "Success"
            )
        )
    } catch (e: Exception) {
        // Failures are reported with GalleRexErrorCode.UploadError, the same code used by the
        // upload flow.
        emit(
            ErrorResult(
                error = ErrorMapper.mapException(
                    exception = e,
                    galleRexErrorCode = GalleRexErrorCode.UploadError
                )
            )
        )
    }
}
