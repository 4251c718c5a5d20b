/*
 * Collects the outcome of a document upload and turns it into UI state and stage results. On
 * success it records a stage result chosen by the request's check status, then either launches
 * another capture or completes the capture flow. Errors are shown on the view model, except
 * network errors, which only clear the shared error.
 */
package com.gallerex.sdk.presentation.document

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState as CaptureErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.model.DocumentMetaInfoModel
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.ProofOfAddressStageUseCases
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.NetworkError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DocumentResultCollector(
    private val viewModel: DocumentQualityViewModel,
    private val documentRequest: DocumentMetaInfoModel,
    private val activity: Activity
) : FlowCollector<CaptureComponent> {

    override suspend fun emit(captureComponent: CaptureComponent) {
        when (captureComponent) {
            is LoadingState -> BaseViewModel.updateState(this.viewModel, true)
            is Success -> {
                // Branches on the enum ordinal, so reordering the enum constants changes which
                // branch runs; ordinals other than 0 and 3 record nothing.
                when (documentRequest.checkStatus.ordinal) {
                    0 -> {
                        val documentId = captureComponent.data as String
                        // An empty document id is skipped, so no Document stage result is
                        // recorded, but the side handling below still runs.
                        if (documentId.length > 0) {
                            (DependencyContainer.documentUseCases.value as DocumentUseCases).resultUpdater
                                .invoke(Result.StageResult.Document(documentId))
                        }
                    }
                    3 -> {
                        (DependencyContainer.proofOfAddressUseCases.value as ProofOfAddressStageUseCases).resultUpdater
                            .invoke(Result.StageResult.ProofOfAddress(captureComponent.data as String))
                    }
                }
                val side = this.viewModel.documentSide
                // nextStage is only invoked when the side is null or BACK. A new capture starts
                // only when there is no next stage, and a FRONT side always completes.
                if ((side == null || side == DocumentSide2.BACK) && (DependencyContainer.groupedUseCases.value as GlobalUseCases).nextStage.invoke() == null) {
                    // Launched in viewModelScope, so emit returns without waiting for the new
                    // capture.
                    this.viewModel.viewModelScope.launch {
                        DocumentCaptureSuspendLambda(this@DocumentResultCollector.viewModel, this@DocumentResultCollector.activity).invoke()
                    }
                } else {
                    this.viewModel.completeCapture(this.activity)
                }
            }
            is CaptureErrorState -> {
                val err = captureComponent.error
                // clearError is called on BaseViewModel itself, not on this view model, and
                // updateState is not called in this branch.
                if (err is NetworkError) BaseViewModel.clearError()
                else BaseViewModel.updateState(this.viewModel, false, error = err)
            }
        }
    }
}
