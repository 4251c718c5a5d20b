/*
 * Runs one country configuration fetch as a flow step. It emits a loading state, then the response
 * wrapped in a success state, or passes any exception to handleException and to the use case's
 * error handler.
 */
package com.gallerex.sdk.domain.usecase.addresscapture

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessState
import com.gallerex.sdk.common.handleException
import com.gallerex.sdk.data.remote.model.request.CountryConfigRequest
import com.gallerex.sdk.data.remote.model.response.AutocompleteAddressResponse
import com.gallerex.sdk.data.remote.repository.CountryConfigRemoteRepository
import kotlinx.coroutines.flow.FlowCollector

internal class FetchCountryConfigFlow(
    private val useCase: CountryConfigUseCase,
    private val request: CountryConfigRequest
) {
    suspend operator fun invoke(emitter: FlowCollector<Any>) {
        emitter.emit(LoadingState())
        try {
            // Both casts throw ClassCastException on a type mismatch, which the catch below turns
            // into an error emission.
            val data = (useCase.repository as CountryConfigRemoteRepository)
                .fetchCountryConfig(request) as AutocompleteAddressResponse
            emitter.emit(SuccessState<AutocompleteAddressResponse>(data))
        } catch (e: Exception) {
            handleException(e)
            useCase.handleError(emitter, e)
        }
    }
}
