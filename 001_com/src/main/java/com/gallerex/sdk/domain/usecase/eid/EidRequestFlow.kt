/*
 * Wraps one Aadhaar OTP validation call in a cold Flow that first emits a LoadingState and then
 * exactly one SuccessResult or ErrorResult. The repository call runs on the IO dispatcher, and
 * failures are mapped through ErrorMapper with a fallback code that depends on the exception type.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.ApiException
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class EidRequestFlow(
    private val useCase: EidRequestUseCase,
    private val request: AadhaarOtpValidateRequestModel
) {
    /**
     * Nothing runs until the flow is collected, and each new collection repeats the network call.
     */
    operator suspend fun invoke(): Flow<Any> = flow {
        emit(LoadingState())
        val response: AadhaarOTPVerifyResponseModel
        try {
            response = withContext(Dispatchers.IO) {
                useCase.eidRepository.validateAadhaarOtp(request)
            }
        } catch (e: ApiException) {
            // ApiException falls back to Unknown, and returning stops the flow so no SuccessResult
            // follows.
            emit(ErrorResult(ErrorMapper.mapException(e, GalleRexErrorCode.Unknown), null))
            return@flow
        } catch (e: Exception) {
            // Any other exception falls back to FlowError instead.
            emit(ErrorResult(ErrorMapper.mapException(e, GalleRexErrorCode.FlowError), null))
            return@flow
        }
        emit(SuccessResult(response))
    }
}
