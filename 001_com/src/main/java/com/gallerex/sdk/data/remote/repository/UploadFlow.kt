/*
 * Runs a document upload as a Flow that emits LoadingState first. Once uploadCall returns it emits
 * SuccessResult("Success"); if it throws, it emits an ErrorResult built by ErrorMapper with the
 * UploadError code.
 */
package com.gallerex.sdk.data.remote.repository

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

internal fun OtpRepositoryImpl.uploadFlow(request: DocumentUploadRequest) = flow {
    emit(LoadingState())

    try {
        withContext(Dispatchers.IO) {
            uploadCall(this@uploadFlow, request)
        }

        emit(
            SuccessResult(
                data = "Success"
            )
        )
    } catch (e: Exception) {
        // An exception thrown by uploadCall becomes this single ErrorResult item, so collectors
        // read failures as values rather than as a thrown exception.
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
