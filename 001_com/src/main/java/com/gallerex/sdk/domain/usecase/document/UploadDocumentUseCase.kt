package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Repositories used to upload a document and keep its result.
 */
class UploadDocumentUseCase(
    val documentsRepository: DocumentsRepository,
    val sdkResultRepository: SdkResultRepository
)
