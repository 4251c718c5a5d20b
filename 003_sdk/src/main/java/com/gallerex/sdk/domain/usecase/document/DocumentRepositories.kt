package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.DocumentRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Repositories used by [UploadAutofillFlow].
 */
class DocumentRepositories(
    val documentsRepository: DocumentRepository,
    val sdkResultRepository: SdkResultRepository
)
