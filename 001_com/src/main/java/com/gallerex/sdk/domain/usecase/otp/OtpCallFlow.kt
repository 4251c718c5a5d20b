package com.gallerex.sdk.domain.usecase.otp

import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.OtpApi
import com.gallerex.sdk.data.remote.RetryableApiException
import com.gallerex.sdk.data.remote.repository.OtpRepositoryImpl
import com.gallerex.sdk.domain.repository.OtpRepository
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Runs one OTP call: loading, then success or the mapped error with the server's Retry-After. */
internal fun otpCallFlow(repository: OtpRepository, call: suspend OtpApi.() -> Unit): Flow<CaptureComponent> = flow {
    // Loading goes out before the call, so a collector sees it even when the call fails at once.
    emit(LoadingState())
    val result = try {
        (repository as OtpRepositoryImpl).otpApi.call()
        Success("Success")
    } catch (e: RetryableApiException) {
        // A null Retry-After stays null, so the error carries no wait time.
        ErrorState(CommonError(errorMessage = e.errorMessage), e.retryAfterSeconds?.toInt())
    } catch (e: Exception) {
        // Any other exception, including a failed cast of repository, becomes a mapped error
        // rather than ending the flow.
        ErrorState(ErrorMapper.mapException(e, null))
    }
    emit(result)
}

/** Runs one OTP check: loading, then SuccessResult or the mapped ErrorResult. */
internal fun otpCheckFlow(repository: OtpRepository, call: suspend OtpApi.() -> Unit): Flow<OperationResult<String>> = flow {
    emit(LoadingState())
    val result = try {
        (repository as OtpRepositoryImpl).otpApi.call()
        SuccessResult("Success")
    } catch (e: Exception) {
        // Unlike otpCallFlow, no Retry-After is kept here: a RetryableApiException is mapped like
        // any other exception.
        ErrorResult(ErrorMapper.mapException(e, null))
    }
    emit(result)
}
