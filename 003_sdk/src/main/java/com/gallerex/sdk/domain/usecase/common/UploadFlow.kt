/*
 * Wraps one file upload in a cold Flow that emits a loading state and then either success or a
 * mapped error. Each collection reruns uploadFileTask with the controller's document repository,
 * the session id and the file id. Any Exception is first passed to DocumentTypeMapper.reportError
 * and then mapped, with UploadError as the fallback code.
 */
package com.gallerex.sdk.domain.usecase.common

import com.gallerex.sdk.common.DocumentTypeMapper
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UploadFlow(
    private val uploadController: DocumentUploadUseCase,
    private val sessionId: String,
    private val fileId: String,
    private val request: RequestMetadata,
) {
    fun upload(): Flow<CaptureComponent> = flow {
        emit(LoadingState())
        try {
            // Only the blocking upload moves to IO. The emits stay outside withContext because a
            // flow builder may not emit from a different context.
            withContext(Dispatchers.IO) {
                uploadFileTask(uploadController.documentRepository, sessionId, fileId)
            }
            emit(Success(Unit))
        } catch (e: Exception) {
            DocumentTypeMapper.reportError(e)
            emit(ErrorState(ErrorMapper.mapToErrorState(e, GalleRexErrorCode.UploadError)))
        }
    }
}
