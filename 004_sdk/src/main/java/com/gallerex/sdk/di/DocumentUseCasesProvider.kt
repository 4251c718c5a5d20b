/*
 * Builds the grouped document use cases on each call, handing every use case its repository from
 * RepositoryModule. Seven of the eight take documentRepository, and only the analyzer takes
 * documentRepository2.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.DocumentRepository
import com.gallerex.sdk.domain.repository.DocumentRepository2
import com.gallerex.sdk.domain.usecase.document.AnalyzeDocumentUseCase
import com.gallerex.sdk.domain.usecase.document.DeleteDocumentUseCase
import com.gallerex.sdk.domain.usecase.document.GetDocumentListUseCase
import com.gallerex.sdk.domain.usecase.document.GetDocumentUseCase
import com.gallerex.sdk.domain.usecase.document.SaveDocumentUseCase
import com.gallerex.sdk.domain.usecase.document.UpdateDocumentUseCase
import com.gallerex.sdk.domain.usecase.document.UploadDocumentUseCase
import com.gallerex.sdk.domain.usecase.document.ValidateDocumentUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.DocumentUseCases

/**
 * Provides [DocumentUseCases].
 * Wires the use cases with [DocumentRepository] and, for analysis, [DocumentRepository2].
 */
object DocumentUseCasesProvider : () -> DocumentUseCases {
    /**
     * Each invocation creates eight new use-case objects and a new DocumentUseCases holding them,
     * so a caller that needs one shared bundle must keep the returned value rather than invoking
     * again.
     */
    override fun invoke() = DocumentUseCases(
        getDocumentUseCase          = GetDocumentUseCase(RepositoryModule.documentRepository),
        getDocumentListUseCase      = GetDocumentListUseCase(RepositoryModule.documentRepository),
        saveDocumentUseCase         = SaveDocumentUseCase(RepositoryModule.documentRepository),
        analyzerDocumentUseCase     = AnalyzeDocumentUseCase(RepositoryModule.documentRepository2),
        deleteDocumentUseCase       = DeleteDocumentUseCase(RepositoryModule.documentRepository),
        updateDocumentUseCase       = UpdateDocumentUseCase(RepositoryModule.documentRepository),
        validateDocumentUseCase     = ValidateDocumentUseCase(RepositoryModule.documentRepository),
        uploadDocumentUseCase       = UploadDocumentUseCase(RepositoryModule.documentRepository),
    )
}
