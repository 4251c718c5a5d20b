package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.usecase.document.SchemeResultFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LoadCountryAndStartFlowCoroutine(
    private val controller: QualityCheckerViewModel
) {
    suspend operator fun invoke() {
        // Waits for any capture still running before it resets to the scanning state. A null job
        // means there is no wait.
        controller.captureJob?.join()

        // Resets the view to scanning with a fresh analysis result before the flow starts.
        controller.setState(
            true,
            viewData = ProofOfAddressScannerViewData(
                proofOfAddressType = controller.proofOfAddressType,
                side = controller.side,
                proofOfAddressCountry = controller.proofOfAddressCountry,
                AnalysisResult(),
                isScanning = true,
                false,
                cameraViewMode = controller.scannerMode,
                null
            ))

        val scheme = UseCaseProvider.documentStageUseCases.value.getScannerSupportedDocumentScheme

        // Collects the flow in viewModelScope. Events go to the handler, and collection ends when
        // the view model is cleared.
        flow(SchemeResultFlow(
            scheme,
            controller.proofOfAddressType,
            controller.proofOfAddressCountry))
            .onEach(ProofOfAddressEventHandler(controller))
            .launchIn(controller.viewModelScope)


    }
}
