/*
 * Wraps OTP verification in a cold Flow that emits LoadingState first. Then it emits SuccessResult
 * or an ErrorResult from ErrorMapper, while the call itself runs on Dispatchers.IO.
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

internal fun OtpRepositoryImpl.verifyOtpFlow(request: OtpRequest) = flow {
    emit(LoadingState())
    try {
        withContext(Dispatchers.IO) {
            verifyOtpCall(this@verifyOtpFlow, request)
        }
        // Reaching this emit means verifyOtpCall returned without throwing. The data is always the
        // fixed text "Success", not a value from the API.
        emit(
            SuccessResult(
                data = "Success"
            )
        )
    } catch (e: Exception) {
        // Failures are reported with GalleRexErrorCode.UploadError, the same code the other
        // flows here use.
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
