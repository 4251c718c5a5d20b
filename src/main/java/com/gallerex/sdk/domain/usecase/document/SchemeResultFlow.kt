package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that emits loading, then the document scheme [useCase] resolves for [documentType] in [country]. */
class SchemeResultFlow(
    private val useCase: ResolveDocumentSchemeUseCase,
    private val documentType: DocumentKind,
    private val country: Country,
) : suspend (FlowCollector<OperationResult<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<OperationResult<*>>) {
        // Loading comes first so the collector can show progress while resolveScheme suspends.
        collector.emit(LoadingState())
        // Emits whatever resolveScheme returns, success or error, as the second and last value.
        collector.emit(useCase.resolveScheme(documentType, country))
    }
}
