/*
 * Builds cold flows for address uploads. Invoking the use case with an id and a request returns a
 * flow whose body runs AddressUploadFlow against that flow's own collector. The use case also acts
 * as that flow's repository holder and its error mapper. Nothing reaches the repository until the
 * returned flow is collected.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.domain.repository.AddressRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The repository is a public val because AddressUploadFlow reads it through with().
 */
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

    /**
     * Called from AddressUploadFlow's catch block, so the error is emitted on the same collector
     * as the preceding loading state.
     */
    suspend fun emitUploadError(collector: FlowCollector<CommonState>, e: Exception) {
        val errorResult = getErrorResult(e)
        collector.emit(errorResult)
    }

    /** The address [addressId] updated with [request] ([AddressUploadFlow]). */
    operator fun invoke(addressId: String, request: AddressUploadRequest) = flow { AddressUploadFlow(this@AddressUploadUseCase, addressId, request)(this) }

}
