package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.DocumentRepository

/**
 * Use case for document-related operations.
 */
class DocumentsUseCase(
    documentsRepository: DocumentRepository,
)
