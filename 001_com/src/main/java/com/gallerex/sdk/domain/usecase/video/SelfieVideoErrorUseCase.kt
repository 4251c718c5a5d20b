/*
 * Turns an exception into an ErrorResult on whichever flow collector it is given, so other flows
 * can reuse one error path. Its repository is read by UploadMediaFlow, which calls emitError from
 * its catch block.
 */
package com.gallerex.sdk.domain.usecase.video

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.domain.repository.SelfieVideoRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class SelfieVideoErrorUseCase(
    val selfieVideoRepository: SelfieVideoRepository
)   {
    suspend fun emitError(collector: FlowCollector<Any>, e: Exception) {
        // GalleRexErrorCode.UploadError is the code passed to the mapper, and the second
        // ErrorResult argument is always null here.
        collector.emit(
            ErrorResult(
                ErrorMapper.mapException(
                    e,
                    GalleRexErrorCode.UploadError
                ),
                null
            )
        )
    }
}
