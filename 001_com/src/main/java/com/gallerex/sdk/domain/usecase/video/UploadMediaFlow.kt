/*
 * Builds a cold flow that uploads a video and its thumbnail through UploadSelfieVideoLambda on the
 * IO dispatcher. It emits loading, then either success with Unit or an ErrorResult. The error use
 * case supplies both the repository and the error emission.
 */
package com.gallerex.sdk.domain.usecase.video

import android.net.Uri
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.repository.SelfieVideoRepositoryImpl
import com.gallerex.sdk.data.remote.repository.UploadSelfieVideoLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

fun UploadMediaFlow(
    useCase: SelfieVideoErrorUseCase,
    videoUri: Uri,
    thumbnailUri: Uri
): Flow<Any> = flow {
    emit(LoadingState())
    try {
        val repository = useCase.selfieVideoRepository as SelfieVideoRepositoryImpl
        // The upload runs on Dispatchers.IO, but emissions stay in the collector's context,
        // because the flow builder forbids emitting from another context.
        withContext(Dispatchers.IO) {
            UploadSelfieVideoLambda(
                repository,
                videoUri,
                thumbnailUri
            )()
        }
        // Success carries no data. Reaching this line only means the lambda returned without
        // throwing.
        emit(SuccessResult(Unit))
    } catch (e: Exception) {
        ErrorLogger.log(e)
        // Passing this flow's collector sends the error into the same stream as the loading state.
        useCase.emitError(this, e)
    }
}
