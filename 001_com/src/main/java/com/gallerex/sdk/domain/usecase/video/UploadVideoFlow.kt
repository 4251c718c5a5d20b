/*
 * Produces a cold flow that fetches challenges for a ScanRequest through FetchChallengesLambda off
 * the main thread. It emits loading, then either success wrapping the lambda's result or a mapped
 * error. It takes the repository from SelfieVideoUseCase but does not go through that use case's
 * invoke.
 */
package com.gallerex.sdk.domain.usecase.video

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.data.remote.repository.FetchChallengesLambda
import com.gallerex.sdk.data.remote.repository.SelfieVideoRepositoryImpl
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun UploadVideoFlow(
    useCase: SelfieVideoUseCase,
    request: ScanRequest
): Flow<Any> = flow {
    emit(LoadingState())

    try {
        val result = withContext(Dispatchers.IO) {
            // The cast runs on IO, and withContext rethrows any ClassCastException into the catch
            // below.
            val repository = useCase.selfieVideoRepository as SelfieVideoRepositoryImpl

            withContext(Dispatchers.IO) {
                FetchChallengesLambda(
                    repository,
                    request
                )()
            }
        }
        // Emission happens back in the collector's context after withContext returns the result.
        emit(SuccessResult(result))
    } catch (e: Exception) {
        ErrorLogger.log(e)
        // Mapped with a null code, matching SelfieVideoUseCase rather than the upload flow's
        // UploadError.
        emit(ErrorResult(ErrorMapper.mapException(e, null), null))
    }
}
