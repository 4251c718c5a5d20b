/*
 * Builds the selfie upload flow and handles its failures. getUploadState passes collection to
 * UploadSelfieFlow, which stores the attempt in retryCount. On any exception, that flow hands over
 * to handleError, which maps the error and emits an error result.
 */
package com.gallerex.sdk.domain.usecase.selfie

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.repository.DocumentCountRepository
import com.gallerex.sdk.domain.repository.DocumentCountSource
import com.gallerex.sdk.domain.repository.SelfiePhotoRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.presentation.common.ProcessingError

import kotlinx.coroutines.flow.FlowCollector

class PushSelfiePhotoUseCase(
    val selfiePhotoRepository: SelfiePhotoRepository,
    val serviceDataRepository: DocumentCountSource
) {

    /**
     * Is -1 until a flow is collected; each upload run then overwrites it with its attempt number.
     */
    var retryCount = -1

    /** Uploads [bitmap] as attempt [attempt]; [force] skips the retry check. */
    fun getUploadState(bitmap: android.graphics.Bitmap, request: com.gallerex.sdk.data.remote.model.request.ScanRequest, force: Boolean?, attempt: Int) =
        kotlinx.coroutines.flow.flow { UploadSelfieFlow(this@PushSelfiePhotoUseCase, attempt, bitmap, request, force)(this) }

    /**
     * Each ProcessingError increments the DocumentCountRepository total, and a successful upload
     * resets it to 0. The total therefore counts processing errors since the last success.
     */
    suspend fun handleError(
collector: FlowCollector<Any?>, e: Exception ) {

        val error = ErrorMapper.mapException(e, GalleRexErrorCode.UploadError)

        // Processing errors count towards the stored total
        if (error is ProcessingError) {
            (serviceDataRepository as DocumentCountRepository).total++
        }

        val result = ErrorResult<Nothing>(error, null)
        // The error is emitted as a value, so the flow ends normally instead of throwing.
        collector.emit(result)
    }
}
