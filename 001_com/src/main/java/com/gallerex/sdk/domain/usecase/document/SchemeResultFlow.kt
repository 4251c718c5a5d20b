/*
 * Runs scheme resolution in a cold flow that emits LoadingState first, then the resolver's result
 * or a mapped error.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun schemeResultFlow(
    resolver: ResolveDocumentSchemeUseCase,
    documentType: DocumentKind,
    country: Country
): Flow<OperationResult<SupportedDocumentScheme>> = flow {
    emit(LoadingState())

    try {
        val result = resolver.resolveScheme(documentType, country)
        emit(result)
    } catch (e: Exception) {
        // Exceptions thrown by resolveScheme are logged and turned into an ErrorResult by
        // ErrorMapper. Collectors then receive an error item rather than a thrown exception.
        ErrorLogger.log(e)
        emit(ErrorResult(ErrorMapper.mapException(e, null), null))
    }
}
