package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.DocumentsRepository

/**
 * Use case for document-related operations.
 */
class DocumentsUseCase(
    documentsRepository: DocumentsRepository,
)
