/*
 * Creates one address through the repository and reports progress as states on a flow collector.
 * AddressUploadUseCase wraps this in a cold flow. It also provides the repository, and it maps
 * failures into error results.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.request.AddressUploadRequest
import kotlinx.coroutines.flow.FlowCollector

internal class AddressUploadFlow(
    private val uploadUseCase: AddressUploadUseCase,
    private val addressId: String,
    private val request: AddressUploadRequest
) {

    // Emits a loading state, then either the created address id or a mapped upload error.
    suspend operator fun invoke(collector: FlowCollector<CommonState>) {
            // Emitted outside the try, so a loading state comes first on both the success path and
            // the failure path.
            collector.emit(LoadingState())
            try {
                val response = with(uploadUseCase) {
                    addressRepository.createAddress(addressId, request)
                }
                // Only the id of the created address reaches the collector, not the whole
                // response.
                collector.emit(SuccessResult(response.id))
            } catch (e: Exception) {
                ErrorLogger.log(e)
                uploadUseCase.emitUploadError(collector, e)
            }
    }

}
