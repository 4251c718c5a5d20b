package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.domain.repository.DocumentsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository

/**
 * Repositories used by [UploadAutofillFlow].
 */
class DocumentRepositories(
    val documentsRepository: DocumentsRepository,
    val sdkResultRepository: SdkResultRepository
)
