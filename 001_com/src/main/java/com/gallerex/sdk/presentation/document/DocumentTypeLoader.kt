/*
 * Prepares the scanner for a document: waits for any earlier launched job, publishes an initial
 * view state, then resolves which scheme the scanner supports. Passports get a fixed scheme
 * directly; other kinds collect a flow from the supported-scheme use case in viewModelScope, with
 * each emission going to onDocumentSchemeResult.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.analyzer.AnalysisResult
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.domain.usecase.document.SchemeResultFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DocumentTypeLoader(private val viewModel: DocumentScannerViewModel) {
    suspend fun load() {
        // Waits for the previous launched job, if there is one, so that loading starts only after
        // it completes.
        viewModel.launchedJob?.join()

        viewModel.setState(
            true, DocumentScannerViewData(
                viewModel.documentType,
                viewModel.documentSide,
                viewModel.documentCountry,
                AnalysisResult(), true, false, viewModel.scannerMode, null
            )
        )
        // Passports skip the use-case lookup and use SupportedDocumentScheme(false, true) at once.
        if(viewModel.documentType == DocumentKind.PASSPORT){
            viewModel.onDocumentSchemeResult(SuccessResult(SupportedDocumentScheme(false, true)))
        }
        else {
            flow(SchemeResultFlow(
                UseCaseProvider.documentStageUseCases.value.getScannerSupportedDocumentScheme,
                viewModel.documentType,
                viewModel.documentCountry
            )).onEach{
                viewModel.onDocumentSchemeResult(it)
            }.launchIn(viewModel.viewModelScope)
        }
    }
}
