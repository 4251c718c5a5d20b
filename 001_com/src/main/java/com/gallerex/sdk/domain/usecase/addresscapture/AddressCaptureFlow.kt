/*
 * Runs one autocomplete-address transformation as a sequence of states on a flow collector.
 * AddressCaptureUseCase supplies both the repository and the error mapping, so this class holds
 * only the request it sends.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.request.AddressCaptureRequest
import kotlinx.coroutines.flow.FlowCollector

internal class AddressCaptureFlow(
    private val captureUseCase: AddressCaptureUseCase,
    private val request: AddressCaptureRequest
) {

    // Emits a loading state, then either the repository result or a mapped error.
    suspend operator fun invoke(collector: FlowCollector<CommonState>) {
        // Emitted before the try, so the collector sees a loading state even when the repository
        // call fails.
        collector.emit(LoadingState())
        try {
            val response = with(captureUseCase) {
                addressRepository.transformAutocompleteAddress(request = request)
            }
            collector.emit(SuccessResult(response))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            captureUseCase.emitError(collector, e)
        }
    }

}
