package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.ContextualizationRepository
import com.gallerex.sdk.domain.usecase.document.CountryDocumentsUseCase

/** Builds the country document list use case the document and proof-of-address screens share. */
internal object SharedUseCasesFactory : () -> Any {
    /**
     * Each call builds a new use case over the shared lazy repository, which must be a
     * ContextualizationRepository.
     */
    override fun invoke() = CountryDocumentsUseCase(RepositoryProvider.lazyContextualizationRepository.value as ContextualizationRepository)
}
