/*
 * Resets the scanner screen and starts watching the document scheme for the current type and
 * country. It waits for any capture job, publishes fresh scanner view data with an empty
 * AnalysisResult and instructions shown, then hands each scheme result to
 * ProofOfAddressEventHandler.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.usecase.document.ResolveDocumentSchemeUseCase
import com.gallerex.sdk.domain.usecase.document.schemeResultFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LoadCountryAndStartFlowCoroutine(
    private val controller: ProofOfAddressViewModel4
) {
    suspend operator fun invoke() {
        // A null or already finished captureJob lets this continue at once.
        controller.captureJob?.join()

        controller.setState(
            true,
            viewData = ProofOfAddressScannerViewData(
                proofOfAddressType = controller.proofOfAddressType,
                proofOfAddressSide = controller.side,
                proofOfAddressCountry = controller.proofOfAddressCountry,
                AnalysisResult(),
                showInstructions = true,
                false,
                scannerMode = controller.scannerMode,
                null
            ))

        // The flow built from this scheme is collected in viewModelScope through launchIn, so
        // invoke returns without waiting and collection stops when that scope is cancelled.
        val scheme = ResolveDocumentSchemeUseCase(RepositoryModule.supportedDocumentsRepository)

        (schemeResultFlow(
            scheme,
            controller.proofOfAddressType,
            controller.proofOfAddressCountry))
            .onEach(ProofOfAddressEventHandler(controller)::handle)
            .launchIn(controller.viewModelScope)


    }
}
