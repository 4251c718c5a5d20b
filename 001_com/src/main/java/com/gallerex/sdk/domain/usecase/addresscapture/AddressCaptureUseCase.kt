package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.domain.repository.AddressRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

class AddressCaptureUseCase(
    val addressRepository: AddressRepository
) {
    /**
     * Failures map with GalleRexErrorCode.Unknown as the fallback code, and the result carries
     * null as its second value.
     */
    private suspend fun getErrorResult(e: Exception): ErrorResult<Nothing> {
        val screenError =  ErrorMapper.mapException(e, GalleRexErrorCode.Unknown)
        return ErrorResult(screenError, null)
    }

    /**
     * Emits exactly one ErrorResult; callers emit nothing else after it for that failure.
     */
    suspend fun emitError(collector: FlowCollector<CommonState>, e: Exception) {
        val errorResult = getErrorResult(e)
        collector.emit(errorResult)
    }

}
