/*
 * Uploads an address and reports progress as a flow: first a loading state, then either a success
 * carrying the response id or a mapped error.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.GalleRexResult
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import com.gallerex.sdk.domain.repository.AddressRepository
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class AddressFlowUseCase(val addressRepository: AddressRepository) {

    /**
     * The flow is cold, so the upload runs again for each collector; an Exception is logged and
     * becomes a single ErrorResult, so collectors see the failure as a value rather than a thrown
     * error.
     */
    fun fetchAddressFlow(request: AddressUploadRequest): Flow<GalleRexResult<*>> = flow {
        emit(LoadingState())
        try {
            val response = addressRepository.uploadAddress(request)
            emit(SuccessResult(response.id))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            emitError(e)
        }
    }

    /**
     * Passes UploadError to the mapper along with the exception; the ErrorResult is built with
     * null as its second argument.
     */
    private suspend fun FlowCollector<GalleRexResult<*>>.emitError(e: Exception) {
        val error = ErrorMapper.mapException(e, GalleRexErrorCode.UploadError)
        emit(ErrorResult(error, null))
    }
}
