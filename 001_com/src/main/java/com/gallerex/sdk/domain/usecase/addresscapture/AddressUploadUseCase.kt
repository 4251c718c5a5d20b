package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.domain.repository.AddressRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

internal class AddressUploadUseCase(
    val addressRepository: AddressRepository
){
    /**
     * Uses GalleRexErrorCode.UploadError as the fallback, unlike AddressCaptureUseCase, which
     * falls back to Unknown.
     */
    private suspend fun getErrorResult(e: Exception): ErrorResult<Nothing> {
        val screenError =  ErrorMapper.mapException(e, GalleRexErrorCode.UploadError)
        return ErrorResult(screenError, null)
    }

    suspend fun emitUploadError(collector: FlowCollector<CommonState>, e: Exception) {
        val errorResult = getErrorResult(e)
        collector.emit(errorResult)
    }

}
