/*
 * Sends an Aadhaar OTP request on Dispatchers.IO and reports it to a FlowCollector as loading,
 * followed by either the raw response or a mapped error.
 */
package com.gallerex.sdk.domain.usecase.eid

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Result
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.ApiException
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SubmitEidRequestFlow(
    private val eidUseCase: EidRepositoryUseCase,
    private val request: AadhaarOtpRequestModel
) {

    suspend fun collect(collector: FlowCollector<Result<Any?>>) {
        collector.emit(LoadingState())
        try {
            // Only the repository call moves to IO; the emits run in the caller's context after
            // withContext returns.
            val response = withContext(Dispatchers.IO) {
                SubmitEidRequest(eidUseCase, request).invoke()
            }
            collector.emit(SuccessResult(response))
        } catch (e: ApiException) {
            collector.emit(ErrorResult(ErrorMapper.mapException(e, GalleRexErrorCode.Unknown), null))
        } catch (e: Exception) {
            collector.emit(ErrorResult(ErrorMapper.mapException(e, GalleRexErrorCode.FlowError), null))
        }
    }
}
